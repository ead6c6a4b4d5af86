/*
 * Stand-in for MVPArms' AppModule, only for its nested GsonConfiguration.
 */
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class AppModule {
    private AppModule() {
    }

    /** Stand-in for AppModule.GsonConfiguration: the app's changes to the GsonBuilder. */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
