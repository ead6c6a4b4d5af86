/*
 * The MVPArms config module that sets up the network stack and registers the app's lifecycle
 * hooks. applyOptions puts the base URL, ErrorCodeHandler, the response error listener, and the
 * Gson, OkHttp and RxCache options into the global builder. The inject methods add AppInitializer
 * for the app lifecycle, ToolbarLifecycleCallbacks for every activity, and a fragment callback
 * that retains each created fragment.
 */
package com.garvovex.tonggaobao.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.http.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // NONE turns off the framework's request and response logging.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        builder.baseurl("https://api.service.example/")
                .globalHttpHandler(new ErrorCodeHandler(context))
                .responseErrorListener(new ResponseErrorHandler())
                .gsonConfiguration((context1, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())
                .retrofitConfiguration((context1, retrofitBuilder) -> {

                })
                .okhttpConfiguration((context1, okHttpBuilder) -> {
                    // Each of the three timeouts is 30 seconds, so a connect, read or write that
                    // stalls for longer than that fails the call.
                    okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS);
                    okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);
                    okHttpBuilder.writeTimeout(30, TimeUnit.SECONDS);

                    // Both managers wrap the same OkHttp builder, one to track upload and download
                    // progress and one to switch the base URL at run time.
                    ProgressManager.getInstance().with(okHttpBuilder);
                    RetrofitUrlManager.getInstance().with(okHttpBuilder);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ToolbarLifecycleCallbacks());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Applies to every fragment: a retained fragment keeps its instance across
                // configuration changes such as rotation instead of being recreated.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }
}
