/*
 * Stand-in for MVPArms' AppLifecycles: the application's lifecycle, handed to each listener.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
