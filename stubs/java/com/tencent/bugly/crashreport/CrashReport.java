/*
 * Stand-in for Tencent Bugly's crash reporting service, which can't be reached from here (the served
 * SDK contacts its servers at start): starting it does nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
