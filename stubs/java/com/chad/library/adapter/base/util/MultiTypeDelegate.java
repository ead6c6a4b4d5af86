package com.chad.library.adapter.base.util;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiTypeDelegate (real names), on top of the
 * obfuscated-name delegate that does the work.
 */
public abstract class MultiTypeDelegate<T> extends com.chad.library.a.a.c.a_2<T> {

    protected abstract int getItemType(T t);

    @Override
    protected final int a(T t) {
        return getItemType(t);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        a(type, layoutResId);
        return this;
    }
}
