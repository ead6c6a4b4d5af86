/*
 * Stand-in for MVPArms' AppLifecycles (short name): a(Context) = attachBaseContext,
 * a(Application) = onCreate, b(Application) = onTerminate.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface c_2 {
    void a(Context base);

    void a(Application application);

    void b(Application application);
}
