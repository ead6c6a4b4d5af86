package com.chad.library.a.a.c;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiTypeDelegate under its obfuscated name: the
 * subclass tells each item's view type, and each type is registered with its layout.
 */
public abstract class a_2<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    /** getItemType: the view type of one item */
    protected abstract int a(T t);

    /** registerItemType */
    public a_2<T> a(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(List<T> data, int position) {
        return a(data.get(position));
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
