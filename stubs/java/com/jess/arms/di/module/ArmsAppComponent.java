/*
 * Stand-in for the Dagger-made MVPArms AppComponent (AppModule + ClientModule): builds the
 * application-wide objects from what the ConfigModules put into the GlobalConfigModule builder.
 * The OkHttpClient hands every call to the global HTTP handler and then takes the app's OkHttp
 * configuration; Retrofit uses it with the RxJava2 call adapter and the Gson converter.
 */
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ArmsAppComponent implements AppComponent {
    private static final long TIME_OUT_SECONDS = 10;

    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public ArmsAppComponent(Application application, GlobalConfigModule.Builder config) {
        this.application = application;
        this.appManager = new AppManager(application);

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gsonBuilder);
        }
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler));
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, okHttpBuilder);
        }
        this.okHttpClient = okHttpBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttpClient);
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, retrofitBuilder);
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        this.repositoryManager = new RepositoryManager(retrofitBuilder.build());

        // The builder given to the hook is thrown away, so no RxCache is ever built, whereas
        // MVPArms builds one from it (or uses the one the hook returns) for the repository
        // manager's cache services.
        if (config.rxCacheConfiguration != null) {
            config.rxCacheConfiguration.configRxCache(application, new RxCache.Builder());
        }

        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.responseErrorListener)
                .build();
        this.imageLoader = new com.jess.arms.http.imageloader.ImageLoader(application, okHttpClient);
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    @Override
    public Gson gson() {
        return gson;
    }
}
