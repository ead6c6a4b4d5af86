/*
 * Stand-in for MVPArms' AppComponent under its short name: a()..g() are application(),
 * appManager(), repositoryManager(), rxErrorHandler(), imageLoader(), okHttpClient(), gson().
 */
package com.jess.arms.a.a;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.b.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface a_2 extends AppComponent {
    default Application a() {
        return application();
    }

    default com.jess.arms.b.c_2 b() {
        return (com.jess.arms.b.c_2) appManager();
    }

    default g c() {
        return (g) repositoryManager();
    }

    default RxErrorHandler d() {
        return rxErrorHandler();
    }

    default c_2 e() {
        return (c_2) imageLoader();
    }

    default OkHttpClient f() {
        return okHttpClient();
    }

    default Gson g() {
        return gson();
    }
}
