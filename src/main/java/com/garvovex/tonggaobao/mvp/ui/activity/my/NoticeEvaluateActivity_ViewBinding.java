/*
 * Connects NoticeEvaluateActivity's nine view fields to views found by id under a source view, and
 * clears them again on unbind. Each lookup requires the view to exist and to match the field's
 * type, and otherwise fails with an exception that names the field.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class NoticeEvaluateActivity_ViewBinding implements Unbinder {
  private NoticeEvaluateActivity target;

  @UiThread
  public NoticeEvaluateActivity_ViewBinding(NoticeEvaluateActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or the type
    // is wrong.
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
    target.tvUnivalence = Utils.findRequiredViewAsType(source, R.id.tv_univalence, "field 'tvUnivalence'", TextView.class);
    target.tvWorkingHours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tvWorkingHours'", TextView.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.llSetoutExtract = Utils.findRequiredViewAsType(source, R.id.ll_setout_extract, "field 'llSetoutExtract'", LinearLayout.class);
    target.tvExtractPrice = Utils.findRequiredViewAsType(source, R.id.tv_extract_price, "field 'tvExtractPrice'", TextView.class);
    target.tvExtractTime = Utils.findRequiredViewAsType(source, R.id.tv_extract_time, "field 'tvExtractTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeEvaluateActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views, and any later use of them throws
    // NullPointerException.
    target.rbScore = null;
    target.tvScore = null;
    target.tvScoreText = null;
    target.tvUnivalence = null;
    target.tvWorkingHours = null;
    target.tvTotalPrices = null;
    target.llSetoutExtract = null;
    target.tvExtractPrice = null;
    target.tvExtractTime = null;
  }
}
