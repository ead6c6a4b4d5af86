/*
 * Looks up the views of AuthenticationActivity's layout, assigns them to its fields, and sends
 * clicks on the two image slots, the two delete icons and the confirm button to onViewClicked with
 * the clicked view. Each clickable view is also kept in a field of its own, so unbind can detach
 * its listener after the activity's fields are nulled. A binding is used once: unbind clears the
 * target and a second call throws.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind fail.
   */
  private AuthenticationActivity target;

  private View ivUid1View;
  private View ivUid2View;
  private View ivDelete1View;
  private View ivDelete2View;
  private View btConfirmView;

  @UiThread
  public AuthenticationActivity_ViewBinding( AuthenticationActivity target, View source ) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.etName = Utils.findRequiredViewAsType ( source, R.id.et_name, "field 'etName'", EditText.class );
    target.etMobile = Utils.findRequiredViewAsType ( source, R.id.et_mobile, "field 'etMobile'", EditText.class );
    target.etUid = Utils.findRequiredViewAsType ( source, R.id.et_uid, "field 'etUid'", EditText.class );
    View view;
    // Lookup and cast are done separately here because the same view is needed both as the typed
    // field and as the object that receives the listener.
    view = Utils.findRequiredView ( source, R.id.iv_uid_1, "field 'ivUid1' and method 'onViewClicked'" );
    target.ivUid1 = Utils.castView ( view, R.id.iv_uid_1, "field 'ivUid1'", ImageView.class );
    ivUid1View = view;
    // A debouncing listener drops a click that arrives while a previous click is still being
    // dispatched, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener ( new DebouncingOnClickListener () {
      @Override
      public void doClick( View p0 ) {
        // Passes the clicked view so onViewClicked can tell the five sources apart by id.
        target.onViewClicked ( p0 );
      }
    } );
    view = Utils.findRequiredView ( source, R.id.iv_uid_2, "field 'ivUid2' and method 'onViewClicked'" );
    target.ivUid2 = Utils.castView ( view, R.id.iv_uid_2, "field 'ivUid2'", ImageView.class );
    ivUid2View = view;
    view.setOnClickListener ( new DebouncingOnClickListener () {
      @Override
      public void doClick( View p0 ) {
        target.onViewClicked ( p0 );
      }
    } );
    view = Utils.findRequiredView ( source, R.id.iv_delete_1, "field 'ivDelete1' and method 'onViewClicked'" );
    target.ivDelete1 = Utils.castView ( view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class );
    ivDelete1View = view;
    view.setOnClickListener ( new DebouncingOnClickListener () {
      @Override
      public void doClick( View p0 ) {
        target.onViewClicked ( p0 );
      }
    } );
    view = Utils.findRequiredView ( source, R.id.iv_delete_2, "field 'ivDelete2' and method 'onViewClicked'" );
    target.ivDelete2 = Utils.castView ( view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class );
    ivDelete2View = view;
    view.setOnClickListener ( new DebouncingOnClickListener () {
      @Override
      public void doClick( View p0 ) {
        target.onViewClicked ( p0 );
      }
    } );
    view = Utils.findRequiredView ( source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'" );
    target.btConfirm = Utils.castView ( view, R.id.bt_confirm, "field 'btConfirm'", Button.class );
    btConfirmView = view;
    view.setOnClickListener ( new DebouncingOnClickListener () {
      @Override
      public void doClick( View p0 ) {
        target.onViewClicked ( p0 );
      }
    } );
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etUid = null;
    target.ivUid1 = null;
    target.ivUid2 = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;
    target.btConfirm = null;

    // Removing each listener drops the anonymous class that refers to the activity, so a view
    // outliving the activity does not keep it reachable.
    ivUid1View.setOnClickListener ( null );
    ivUid1View = null;
    ivUid2View.setOnClickListener ( null );
    ivUid2View = null;
    ivDelete1View.setOnClickListener ( null );
    ivDelete1View = null;
    ivDelete2View.setOnClickListener ( null );
    ivDelete2View = null;
    btConfirmView.setOnClickListener ( null );
    btConfirmView = null;
  }
}
