package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import me.majiajie.pagerbottomtabstrip.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PagerBottomTabStrip's PageNavigationView: a bottom bar of equal-width tabs, built
 * from the items the app adds.
 */
public class PageNavigationView extends LinearLayout {

    private NavigationController controller;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** custom */
    public CustomBuilder a() {
        return new CustomBuilder();
    }

    /** CustomBuilder: build() with no items added returns the bar's current controller. */
    public class CustomBuilder {

        private final List<a_2> items = new ArrayList<>();

        /** addItem */
        public CustomBuilder a(a_2 item) {
            items.add(item);
            return this;
        }

        /** build */
        public NavigationController a() {
            if (items.isEmpty() && controller != null) return controller;
            removeAllViews();
            for (a_2 item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            controller = new NavigationController(items);
            return controller;
        }
    }
}
