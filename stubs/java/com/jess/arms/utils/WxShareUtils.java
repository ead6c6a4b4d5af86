/*
 * Stand-in for the MVPArms fork's bitmap helper for WeChat shares: loadBitmap reads a bitmap from
 * an http(s) url (through the app's OkHttpClient) or a file path, bitmapToBytes gives JPEG bytes
 * of at most max bytes, buildTransaction makes a transaction id.
 */
package com.jess.arms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.io.ByteArrayOutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WxShareUtils {
    private WxShareUtils() {
    }

    /** The bitmap at the url or path, or null when it cannot be had. */
    public static Bitmap loadBitmap(String urlOrPath) {
        if (urlOrPath == null) {
            return null;
        }
        String lower = urlOrPath.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            Request request = new Request.Builder().url(urlOrPath).build();
            try (Response response = ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApplication())
                    .okHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                byte[] bytes = body.bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception ex) {
                return null;
            }
        }
        String path = lower.startsWith("file://") ? urlOrPath.substring("file://".length()) : urlOrPath;
        return BitmapFactory.decodeFile(path);
    }

    /** JPEG bytes of the bitmap, lowering the quality and then the size until they fit maxBytes. */
    public static byte[] bitmapToBytes(Bitmap bitmap, int maxBytes) {
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int quality = 100; quality >= 10; quality -= 10) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxBytes) {
                    return out.toByteArray();
                }
            }
            int width = current.getWidth() * 3 / 4;
            int height = current.getHeight() * 3 / 4;
            if (width < 1 || height < 1) {
                return out.toByteArray();
            }
            current = Bitmap.createScaledBitmap(current, width, height, true);
        }
    }

    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
