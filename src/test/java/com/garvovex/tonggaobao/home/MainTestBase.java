/*
 * Helpers for tests that drive MainActivity's tabs. They find a tab's fragment by type, test
 * whether a child view is visible, and simulate a drag gesture. The base class waits after each
 * gesture, so callers can assert on its results at once.
 */
package com.garvovex.tonggaobao.home;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;

/** Reaches into MainActivity's four tabs, opened the way the app does after login. */
public abstract class MainTestBase extends AppTestBase {

    /**
     * Returns the first fragment in the activity's fragment manager that is an instance of type.
     * If none is attached, it fails with an AssertionError that names the missing class.
     */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    protected static boolean shown(View parent, int id) {
        // True only for VISIBLE, so both INVISIBLE and GONE count as not shown.
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A finger pulling the view down (down &gt; 0, a refresh) or up (a load of more), then settles. */
    protected void pull(View view, int down) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre. Widths are divided as floats, so odd sizes keep
        // the half pixel.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves, to half the distance and then the whole of it, 50 ms apart. A negative down
        // value drags upward instead.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + down / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + down, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + down, 0));
        // Refresh or load-more work started by the release may finish later, so settle waits
        // before callers read the list.
        settle();
    }
}
