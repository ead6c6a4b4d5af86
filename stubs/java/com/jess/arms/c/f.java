/*
 * Stand-in for the MVPArms fork's keyboard helper (short name): a(ctx, view) hides the soft keyboard.
 */
package com.jess.arms.c;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class f {
    private f() {
    }

    public static void a(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
