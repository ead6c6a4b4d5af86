/*
 * Connects NoticeFragment's refresh view, list and add button to the inflated layout, and sends
 * taps on the add button to onViewClicked through a debouncing listener. unbind clears these links
 * and works only once, since it nulls target first and a second call throws IllegalStateException.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.garvovex.tonggaobao.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Kept only so that unbind can remove the add button's listener.
   */
  private View viewAddNotice;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_add_notice, "field 'ivAddNotice' and method 'onViewClicked'");
    target.ivAddNotice = Utils.castView(view, R.id.iv_add_notice, "field 'ivAddNotice'", ImageView.class);
    viewAddNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.ivAddNotice = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewAddNotice.setOnClickListener(null);
    viewAddNotice = null;
  }
}
