package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.a_2;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (real names). It is the
 * obfuscated-name adapter with the real-name members its subclasses use; callers reach it through
 * the obfuscated members.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends a_2<T, K> {

    protected Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected abstract void convert(K helper, T item);

    @Override
    protected void a(K helper, T item) {
        convert(helper, item);
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        a(delegate);
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return (MultiTypeDelegate<T>) m();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }
}
