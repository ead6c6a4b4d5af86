/*
 * Adds a text dump to the shared app test base, so list tests can search a row or a dialog for a
 * phrase without knowing its view ids.
 */
package com.garvovex.tonggaobao.mylists;

import android.view.View;
import android.widget.TextView;

import com.garvovex.tonggaobao.AppTestBase;

/** Reads the 我的 screens' rows and dialogs. */
abstract class MyListsTestBase extends AppTestBase {

    /** Every text the view shows, its children's included, one a line. */
    protected static String texts(View view) {
        // A text view ends the recursion. Its text gets a newline so that sibling texts land on
        // separate lines, which the withdrawal check dialog test relies on.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a text view nor a group adds nothing.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}
