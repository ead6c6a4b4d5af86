/*
 * Stand-in for MVPArms' DataHelper: strings and flags kept in the "config" SharedPreferences
 * file. A missing string is null, a missing flag false.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringSF(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void removeSF(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
