/*
 * Connects a WaitForReviewActivity to its layout. The constructor finds the list, the refresh
 * container and the count text in the given root view, and sends taps on the assist view to the
 * activity's onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.garvovex.tonggaobao.R;

public class WaitForReviewActivity_ViewBinding implements Unbinder {
    private WaitForReviewActivity target;

    /**
     * Kept only so unbind can remove the click listener from the assist view.
     */
    private View tvAssistView;

    @UiThread
    public WaitForReviewActivity_ViewBinding(final WaitForReviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'xRefreshView'", XRefreshView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_assist, "method 'onViewClicked'");
        tvAssistView = view;
        // The debouncing listener drops a tap that comes too soon after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForReviewActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.xRefreshView = null;
        target.tvNum = null;

        tvAssistView.setOnClickListener(null);
        tvAssistView = null;
    }
}
