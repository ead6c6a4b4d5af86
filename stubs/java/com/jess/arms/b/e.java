/*
 * Stand-in for MVPArms' ConfigModule (short name), named in the manifest's meta-data:
 * a(ctx, builder) = applyOptions, a(ctx, list) = injectAppLifecycle, b = injectActivityLifecycle,
 * c = injectFragmentLifecycle.
 */
package com.jess.arms.b;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.o;
import com.jess.arms.base.delegate.c_2;

import java.util.List;

public interface e {
    void a(Context context, o.a_2 builder);

    void a(Context context, List<c_2> lifecycles);

    void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
