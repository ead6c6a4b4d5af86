/*
 * Stand-in for MVPArms' AppModule (short name), only for its nested GsonConfiguration.
 */
package com.jess.arms.a.b;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class a_2 {
    private a_2() {
    }

    /** Stand-in for AppModule.GsonConfiguration: the app's changes to the GsonBuilder. */
    public interface a_3 {
        void a(Context context, GsonBuilder builder);
    }
}
