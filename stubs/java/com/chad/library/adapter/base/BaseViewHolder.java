package com.chad.library.adapter.base;

import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (real names), on top of the
 * obfuscated-name holder that does the work.
 */
public class BaseViewHolder extends com.chad.library.a.a.b_2 {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) b(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        a(viewId, value);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        a(viewId, visible);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) b(viewId)).setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        a(viewId);
        return this;
    }
}
