/*
 * Assigns the three edit texts and the confirm button of NoticeCustomizationActivity's layout to
 * its fields, and routes confirm clicks to the no-argument onViewClicked. unbind nulls those
 * fields and detaches the button's listener; calling it twice throws.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class NoticeCustomizationActivity_ViewBinding implements Unbinder {
  private NoticeCustomizationActivity target;

  /**
   * Kept separately so unbind can still reach the button after target.btConfirm is nulled.
   */
  private View btConfirmView;

  @UiThread
  public NoticeCustomizationActivity_ViewBinding( NoticeCustomizationActivity target, View source ) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType ( source, R.id.et_name, "field 'etName'", EditText.class );
    target.etMobile = Utils.findRequiredViewAsType ( source, R.id.et_mobile, "field 'etMobile'", EditText.class );
    target.etDescribe = Utils.findRequiredViewAsType ( source, R.id.et_describe, "field 'etDescribe'", EditText.class );
    View view;
    view = Utils.findRequiredView ( source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'" );
    target.btConfirm = Utils.castView ( view, R.id.bt_confirm, "field 'btConfirm'", Button.class );
    btConfirmView = view;
    view.setOnClickListener ( new DebouncingOnClickListener () {
      @Override
      public void doClick( View p0 ) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked ( );
      }
    } );
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCustomizationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etDescribe = null;
    target.btConfirm = null;

    // Detaching the listener drops its reference to the activity.
    btConfirmView.setOnClickListener ( null );
    btConfirmView = null;
  }
}
