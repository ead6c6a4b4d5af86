/*
 * Stand-in for MVPArms' DataHelper (the short name c.c_2 holds the preferences code).
 */
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.c.c_2;

public final class DataHelper {
    private DataHelper() {
    }

    /** The stored string, or null when there is none. */
    public static String getStringSF(Context context, String key) {
        return c_2.a(context, key);
    }
}
