/*
 * Binds an ApplyNoticeActivity to its layout. The constructor finds the self-quote input and its
 * unit text, the price, service fee, channel fee and final price texts with their row containers,
 * the note text and the confirm button, and sends confirm taps to onViewClicked. unbind nulls each
 * of these and removes the listener, after which the activity must not use them.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class ApplyNoticeActivity_ViewBinding implements Unbinder {
    private ApplyNoticeActivity target;

    /**
     * Held so unbind can remove the confirm listener.
     */
    private View btConfirmView;

    @UiThread
    public ApplyNoticeActivity_ViewBinding(final ApplyNoticeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws, with the quoted field name in the
        // message, so a layout mismatch shows up as soon as the screen binds.
        target.etSelfReport = Utils.findRequiredViewAsType(source, R.id.et_self_report, "field 'etSelfReport'", EditText.class);
        target.tvSelfReport = Utils.findRequiredViewAsType(source, R.id.tv_self_report, "field 'tvSelfReport'", TextView.class);
        target.llSelfReport = Utils.findRequiredViewAsType(source, R.id.ll_self_report, "field 'llSelfReport'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
        target.llServicePrice = Utils.findRequiredViewAsType(source, R.id.ll_service_price, "field 'llServicePrice'", LinearLayout.class);
        target.tvTrenchPrice = Utils.findRequiredViewAsType(source, R.id.tv_trench_price, "field 'tvTrenchPrice'", TextView.class);
        target.llTrenchPrcie = Utils.findRequiredViewAsType(source, R.id.ll_trench_prcie, "field 'llTrenchPrcie'", LinearLayout.class);
        target.tvRealityPrice = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'tvRealityPrice'", TextView.class);
        target.llRealityPrice = Utils.findRequiredViewAsType(source, R.id.ll_reality_price, "field 'llRealityPrice'", LinearLayout.class);
        // The confirm button is needed both as a field and as a click source. It is found once as
        // a plain View and then cast to Button, and the description names both uses.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        // Debouncing drops a tap that comes too soon after one just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyNoticeActivity target = this.target;
        // A second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSelfReport = null;
        target.tvSelfReport = null;
        target.llSelfReport = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvServicePrice = null;
        target.llServicePrice = null;
        target.tvTrenchPrice = null;
        target.llTrenchPrcie = null;
        target.tvRealityPrice = null;
        target.llRealityPrice = null;
        target.btConfirm = null;
        target.tvText = null;

        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
