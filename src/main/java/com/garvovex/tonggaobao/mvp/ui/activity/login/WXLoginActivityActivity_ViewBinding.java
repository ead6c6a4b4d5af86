/*
 * Binds WXLoginActivityActivity's surfaceView, and routes clicks on the WeChat login button to its
 * onViewClicked method. unbind clears the field and detaches the listener.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class WXLoginActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call detects this and throws.
   */
  private WXLoginActivityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View weixinLoginView;

  @UiThread
  public WXLoginActivityActivity_ViewBinding(final WXLoginActivityActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // findRequiredView throws if the layout has no view with this id. The quoted method name
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.ll_weixin_login, "method 'onViewClicked'");
    weixinLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap sends a single WeChat
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXLoginActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;

    // Removing the listener drops its reference to the activity, which is captured in the
    // anonymous listener.
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
  }
}
