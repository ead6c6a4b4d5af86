/*
 * Stand-in for MVPArms' RxLifecycleUtils under its short name; a(view) = bindToLifecycle.
 */
package com.jess.arms.c;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;

public final class k {
    private k() {
    }

    public static <T> ObservableTransformer<T, T> a(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }
}
