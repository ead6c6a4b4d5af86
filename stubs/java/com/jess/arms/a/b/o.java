/*
 * Stand-in for MVPArms' GlobalConfigModule (short name). Its builder a_2 collects what the app's
 * ConfigModule sets: log level, base url, global HTTP handler, response error listener and the
 * Gson, Retrofit, OkHttp and RxCache configuration hooks (all setters are named a).
 */
package com.jess.arms.a.b;

import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.http.b_2;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class o {
    private o() {
    }

    public static final class a_2 {
        RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.NONE;
        String baseUrl;
        b_2 globalHttpHandler;
        ResponseErrorListener responseErrorListener;
        com.jess.arms.a.b.a_2.a_3 gsonConfiguration;
        f.b_2 retrofitConfiguration;
        f.a_2 okhttpConfiguration;
        f.c_2 rxCacheConfiguration;

        public a_2 a(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public a_2 a(b_2 handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public a_2 a(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public a_2 a(com.jess.arms.a.b.a_2.a_3 gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public a_2 a(f.b_2 retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public a_2 a(f.a_2 okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public a_2 a(f.c_2 rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }
    }
}
