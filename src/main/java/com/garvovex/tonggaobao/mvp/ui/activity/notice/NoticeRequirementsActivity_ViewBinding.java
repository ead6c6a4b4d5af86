/*
 * Binds the requirements screen's grid into the activity and routes taps on three views to its
 * single onViewClicked method, which tells them apart by view id. Each clicked view is kept here
 * so unbind can remove its listener. unbind undoes the field binding and throws if called a second
 * time.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class NoticeRequirementsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NoticeRequirementsActivity target;

  /**
   * These three views are not activity fields; they are held only so unbind can detach their
   * listeners.
   */
  private View llChangeView;

  private View sendNoticeView;

  private View customizationView;

  @UiThread
  public NoticeRequirementsActivity_ViewBinding(NoticeRequirementsActivity target, View source) {
    this.target = target;

    // Reused local for each clicked view in turn.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    llChangeView = view;
    // The debouncing listener keeps a quick double tap from firing onViewClicked twice, for
    // example requesting two pages at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_notice, "method 'onViewClicked'");
    sendNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_customization, "method 'onViewClicked'");
    customizationView = view;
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
    NoticeRequirementsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The grid field is cleared before the listeners are detached.
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, so views
    // that outlive it do not keep it alive.
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    sendNoticeView.setOnClickListener(null);
    sendNoticeView = null;
    customizationView.setOnClickListener(null);
    customizationView = null;
  }
}
