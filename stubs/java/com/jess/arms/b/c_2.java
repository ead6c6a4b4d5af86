/*
 * Stand-in for MVPArms' AppManager under its short name; a(listener) = setHandleListener.
 */
package com.jess.arms.b;

import android.app.Application;

import com.jess.arms.integration.AppManager;

public class c_2 extends AppManager {
    private HandleListener handleListener;

    public c_2(Application application) {
        super(application);
    }

    public void a(HandleListener handleListener) {
        this.handleListener = handleListener;
    }
}
