/*
 * Stand-in for MVPArms' ImageLoader under its short name; a(Context, config) = loadImage.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import okhttp3.OkHttpClient;

public class c_2 extends ImageLoader {

    public c_2(Context context, OkHttpClient client) {
        super(context, client);
    }

    public void a(Context context, ImageConfigImpl config) {
        loadImage(context, config);
    }
}
