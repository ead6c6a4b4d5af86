/*
 * Binds CaseActivity's recyclerView and xRefreshView from the given source view, and clears both
 * fields again in unbind.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.garvovex.tonggaobao.R;

public class CaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here means the bindings were already cleared.
   */
  private CaseActivity target;

  @UiThread
  public CaseActivity_ViewBinding(CaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested type.
    // The quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
