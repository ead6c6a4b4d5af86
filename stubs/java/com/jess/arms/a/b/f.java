/*
 * Stand-in for MVPArms' ClientModule (short name), only for its nested configuration hooks.
 */
package com.jess.arms.a.b;

import android.content.Context;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class f {
    private f() {
    }

    /** OkhttpConfiguration: the app's changes to the OkHttpClient.Builder. */
    public interface a_2 {
        void a(Context context, OkHttpClient.Builder builder);
    }

    /** RetrofitConfiguration: the app's changes to the Retrofit.Builder. */
    public interface b_2 {
        void a(Context context, Retrofit.Builder builder);
    }

    /** RxCacheConfiguration: the app's changes to the RxCache builder. */
    public interface c_2 {
        void a(Context context, RxCache.Builder builder);
    }
}
