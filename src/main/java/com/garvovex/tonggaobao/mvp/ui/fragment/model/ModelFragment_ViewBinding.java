/*
 * Connects the fragment's recyclerView field to the recycler_view view, which must be a
 * RecyclerViewPager, and sets the field to null on unbind. A second unbind throws
 * IllegalStateException, because the first one sets target to null.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.garvovex.tonggaobao.R;

public class ModelFragment_ViewBinding implements Unbinder {
    private ModelFragment target;

    @UiThread
    public ModelFragment_ViewBinding(ModelFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
