/*
 * Looks up the notice detail screen's views in a given root view and stores them in the activity's
 * fields, then clears those fields again on unbind. The constructor must run before the activity
 * touches any of these fields. unbind may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear the same fields; unbind sets it to null, which marks
   * the binding as cleared.
   */
  private NoticeDetailsActivity target;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted text names the
    // field in that error, so a layout missing a view fails here rather than as a later null
    // dereference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrganizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tvOrganizer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llProtect = Utils.findRequiredViewAsType(source, R.id.ll_protect, "field 'llProtect'", LinearLayout.class);
    // Kept as a plain View with no cast, so any widget type under this id fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields means a repeated call
    // sees null and throws instead of clearing twice.
    NoticeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrganizer = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvType = null;
    target.tvMode = null;
    target.recyclerView = null;
    target.tvDes = null;
    target.llProtect = null;
    target.view = null;
  }
}
