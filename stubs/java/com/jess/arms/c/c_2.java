/*
 * Stand-in for MVPArms' DataHelper under its short name: strings and flags kept in the
 * "config" SharedPreferences file. a(ctx,key) = getStringSF (null when absent),
 * a(ctx,key,String) = setStringSF, a(ctx,key,boolean) / b(ctx,key) = set / get a flag
 * (false when absent), c(ctx,key) = removeSF.
 */
package com.jess.arms.c;

import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {
    public static final String SP_NAME = "config";

    private c_2() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String a(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void a(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void a(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean b(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void c(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
