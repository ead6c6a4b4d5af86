/*
 * Stand-in for MVPArms' ClientModule, only for its nested configuration hooks.
 */
package com.jess.arms.di.module;

import android.content.Context;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule {
    private ClientModule() {
    }

    /** OkhttpConfiguration: the app's changes to the OkHttpClient.Builder. */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** RetrofitConfiguration: the app's changes to the Retrofit.Builder. */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /** RxCacheConfiguration: the app's changes to the RxCache builder. */
    public interface RxCacheConfiguration {
        /**
         * Returns nothing here; MVPArms' version returns an RxCache, which is used in place of the
         * built one when it is not null.
         */
        void configRxCache(Context context, RxCache.Builder builder);
    }
}
