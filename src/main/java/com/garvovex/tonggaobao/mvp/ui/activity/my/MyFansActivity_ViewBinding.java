/*
 * Binds MyFansActivity's recyclerView, xRefreshView and tvNoData from the given source view, and
 * sets all three back to null in unbind.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.garvovex.tonggaobao.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which makes a repeated unbind throw.
   */
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type. The
    // quoted field name is used in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'xRefreshView'", XRefreshView.class);
    // tvNoData is bound here so that showFans can swap its visibility with the refresh view's.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // A second call fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshView = null;
    target.tvNoData = null;
  }
}
