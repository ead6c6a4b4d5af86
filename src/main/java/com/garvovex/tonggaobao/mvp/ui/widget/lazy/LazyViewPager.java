/*
 * Lets callers turn off ViewPager swiping through the public scrollable flag, which both touch
 * hooks check first.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.lazy;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off: with scrollable false pages change only through
 * setCurrentItem (the bottom tabs).
 */
public class LazyViewPager extends ViewPager {

    public boolean scrollable = true;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrollable false, neither ViewPager handler runs, so a drag is never stolen from
        // the children or turned into a page swipe, while setCurrentItem still changes pages.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
