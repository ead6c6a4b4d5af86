package com.tencent.stat;

import android.content.Context;

/**
 * Plain stand-in for Tencent MTA's StatService: no statistics are collected or sent.
 */
public class StatService {

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        // Always true here, and it never throws. MTA's own call can fail with MtaSDkException.
        return true;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
