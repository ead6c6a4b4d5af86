package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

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

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /** build() with no items added returns the bar's current controller. */
    public class CustomBuilder {

        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            if (items.isEmpty() && controller != null) return controller;
            removeAllViews();
            for (BaseTabItem item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            controller = new NavigationController(items);
            return controller;
        }
    }
}
