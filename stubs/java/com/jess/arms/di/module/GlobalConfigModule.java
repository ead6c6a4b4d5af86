/*
 * Stand-in for MVPArms' GlobalConfigModule. Its builder collects what the app's ConfigModule
 * sets: log level, base url, global HTTP handler, response error listener and the Gson, Retrofit,
 * OkHttp and RxCache configuration hooks.
 */
package com.jess.arms.di.module;

import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.http.GlobalHttpHandler;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    private GlobalConfigModule() {
    }

    public static final class Builder {
        RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.NONE;
        String baseUrl;
        GlobalHttpHandler globalHttpHandler;
        ResponseErrorListener responseErrorListener;
        AppModule.GsonConfiguration gsonConfiguration;
        ClientModule.RetrofitConfiguration retrofitConfiguration;
        ClientModule.OkhttpConfiguration okhttpConfiguration;
        ClientModule.RxCacheConfiguration rxCacheConfiguration;

        /**
         * The level is stored, but nothing reads it, so no call is ever logged; in MVPArms it sets
         * how much RequestInterceptor prints.
         */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(com.jess.arms.di.module.AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }
    }
}
