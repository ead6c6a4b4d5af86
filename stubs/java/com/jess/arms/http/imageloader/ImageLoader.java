/*
 * Stand-in for MVPArms' ImageLoader with its Glide strategy: shows the placeholder, fetches the
 * url through the app's OkHttpClient (or reads a local file or content uri) off the main thread,
 * decodes and transforms it there, and sets the bitmap on the main thread, or the error picture
 * when nothing could be loaded. Only the latest request made for a view reaches that view.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each picture is downloaded and decoded at full size with no memory or disk cache, so a url shown
 * again is fetched again. MVPArms' ImageLoader instead hands the config to its image loader
 * strategy, here Glide, which caches results and downsamples to the view's size.
 */
public class ImageLoader {
    private final Context context;
    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, Object> latest = new WeakHashMap<>();

    public ImageLoader(Context context, OkHttpClient client) {
        this.context = context.getApplicationContext();
        this.client = client;
    }

    public void loadImage(Context context, ImageConfigImpl config) {
        ImageView view = config.getImageView();
        if (view == null) {
            return;
        }
        Object request = new Object();
        latest.put(view, request);
        if (config.getPlaceholder() != 0) {
            view.setImageResource(config.getPlaceholder());
        } else {
            view.setImageDrawable(null);
        }
        String url = config.getUrl();
        if (TextUtils.isEmpty(url)) {
            finish(view, request, null, config);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(url);
                if (bitmap != null && config.getTransformation() != null) {
                    bitmap = config.getTransformation().transform(bitmap);
                }
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> finish(view, request, result, config));
        });
    }

    private void finish(ImageView view, Object request, Bitmap bitmap, ImageConfigImpl config) {
        if (latest.get(view) != request) {
            return;
        }
        latest.remove(view);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (config.getErrorPic() != 0) {
            view.setImageResource(config.getErrorPic());
        }
    }

    private Bitmap decode(String url) throws Exception {
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                byte[] bytes = body.bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        if (lower.startsWith("content://") || lower.startsWith("android.resource://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        String path = lower.startsWith("file://") ? Uri.parse(url).getPath() : url;
        return BitmapFactory.decodeFile(path);
    }
}
