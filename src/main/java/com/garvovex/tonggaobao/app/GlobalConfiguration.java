package com.garvovex.tonggaobao.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.o;
import com.jess.arms.b.e;
import com.jess.arms.base.delegate.c_2;
import com.jess.arms.http.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.b_2;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class GlobalConfiguration implements e {

    @Override
    public void a(Context context, o.a_2 builder) {
        // Request and response logging is off for every call.
        builder.a(RequestInterceptor.Level.NONE);
        builder.a("https://api.service.example/")
                .a(new ErrorCodeHandler(context))
                .a(new ResponseErrorHandler())
                .a((com.jess.arms.a.b.a_2.a_3) (context1, mResponse) -> mResponse.serializeNulls().enableComplexMapKeySerialization())
                .a((com.jess.arms.a.b.f.b_2) (context1, retrofitBuilder) -> {

                })
                .a((com.jess.arms.a.b.f.a_2) (context1, okHttpBuilder) -> {
                    // Connect, read and write each time out after 30 seconds, so a stalled call
                    // fails within 30 s per phase.
                    okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS);
                    okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);
                    okHttpBuilder.writeTimeout(30, TimeUnit.SECONDS);

                    b_2.a().a(okHttpBuilder);
                    // These hooks must reach this builder before the client is built;
                    // RetrofitUrlManager can then swap the base URL per request at runtime.
                    RetrofitUrlManager.getInstance().with(okHttpBuilder);
                })
                .a((com.jess.arms.a.b.f.c_2) (context1, cacheRetrofitBuilder) -> cacheRetrofitBuilder.a(true));
    }

    @Override
    public void a(Context context, List<c_2> lifecycles) {
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ToolbarLifecycleCallbacks());
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Every fragment reported here is kept across configuration changes, so it must
                // not hold the old activity's views.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }
}
