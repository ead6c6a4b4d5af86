/*
 * Stand-in for MVPArms' LogUtils (short name): a = debug line, b = warning line.
 */
package com.jess.arms.c;

import android.util.Log;

public final class g {
    private static final String TAG = "MVPArms";

    private g() {
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void b(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
