/*
 * Binds the activity's four view fields by id and wires taps on tv_send_notice to onViewClicked;
 * unbind undoes all of it. Each lookup throws if the id is missing or the view has the wrong type,
 * and the error names the quoted field.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class SubmitAuthenticationActivity_ViewBinding implements Unbinder {
  private SubmitAuthenticationActivity target;

  private View tvSendNoticeView;

  @UiThread
  public SubmitAuthenticationActivity_ViewBinding(final SubmitAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_notice, "field 'tvSendNotice' and method 'onViewClicked'");
    target.tvSendNotice = Utils.castView(view, R.id.tv_send_notice, "field 'tvSendNotice'", TextView.class);
    // The same view is kept here as well as in the activity field, so unbind can still detach its
    // listener after the field is cleared.
    tvSendNoticeView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an accepted one, so a
    // double tap cannot launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitAuthenticationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSendNotice = null;
    target.tvTitle = null;
    target.tvDes = null;

    // Removing the listener drops the anonymous class's reference to the old activity.
    tvSendNoticeView.setOnClickListener(null);
    tvSendNoticeView = null;
  }
}
