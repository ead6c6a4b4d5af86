/*
 * Stand-in for MVPArms' LogUtils: a debug line or a warning line.
 */
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "MVPArms";

    private LogUtils() {
    }

    /**
     * Always logs, while MVPArms logs only when its log flag is on.
     */
    public static void debugInfo(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void warnInfo(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
