/*
 * Looks up thirteen form views in the given root and assigns them to the activity's fields. It
 * then attaches a debounced click listener to six row and button views, all of which call the
 * single onViewClicked method, which acts according to the view id. The six clicked views are kept
 * here so unbind can detach their listeners after nulling the activity's fields. The constructor
 * must complete before the activity uses any of these fields, and unbind is allowed only once.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class SendNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private SendNoticeActivity target;

  /**
   * The clicked views are not activity fields; they are held here only so unbind can remove their
   * listeners.
   */
  private View typeView;

  private View modeView;

  private View startTimeView;

  private View endTimeView;

  private View confirmView;

  private View unitView;

  @UiThread
  public SendNoticeActivity_ViewBinding(SendNoticeActivity target, View source) {
    this.target = target;

    // Reused local for each of the six clicked views in turn.
    View view;
    // A missing id throws during construction and names the field, so a layout change shows up at
    // once rather than as a later null dereference.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etOrganizer = Utils.findRequiredViewAsType(source, R.id.et_organizer, "field 'etOrganizer'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // Bound as a plain View; the activity uses it only as the anchor for its picker and date
    // dialogs.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The quoted text names the method rather than a field, and is used in the error if rl_type is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    typeView = view;
    // Every listener calls the same method, so adding a tappable row needs both a binding here and
    // a matching case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mode, "method 'onViewClicked'");
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit, "method 'onViewClicked'");
    unitView = view;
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
    SendNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.etTitle = null;
    target.etCity = null;
    target.etOrganizer = null;
    target.tvType = null;
    target.tvMode = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPost = null;
    target.etNum = null;
    target.etPrice = null;
    target.tvUnit = null;
    target.etDescribe = null;
    target.view = null;

    // Detaching the listeners means a tap arriving after unbind reaches no handler, so
    // onViewClicked never runs against the nulled fields.
    typeView.setOnClickListener(null);
    typeView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    unitView.setOnClickListener(null);
    unitView = null;
  }
}
