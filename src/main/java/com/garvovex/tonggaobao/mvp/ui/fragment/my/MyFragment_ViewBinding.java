/*
 * Connects MyFragment's annotated fields and click handler to the views of its inflated layout,
 * then undoes those links in unbind. The constructor looks up each view by id in source, assigns
 * the four view fields, and attaches a debouncing listener to nine views that all forward to
 * onViewClicked. Each clickable view is also kept in a private field so that unbind can remove its
 * listener. unbind works only once, because it clears target first and a second call then throws.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * These clickable views are stored only so that unbind can detach their listeners later.
   */
  private View viewUserAvatar;

  private View viewEditName;

  private View viewShoppingMall;

  private View viewMyLike;

  private View viewMyPosted;

  private View viewMyFans;

  private View viewMyMessage;

  private View viewMyOrder;

  private View viewLiaojie;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. The avatar is both a field and a click source, so
    // it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    viewUserAvatar = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable has been posted
    // back to the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are for display only and get no listener.
    target.ivUserFrame = Utils.findRequiredViewAsType(source, R.id.iv_user_frame, "field 'ivUserFrame'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EmojiconTextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // This view is bound only as a click source, so no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.ll_edit_name, "method 'onViewClicked'");
    viewEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    viewMyFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_message, "method 'onViewClicked'");
    viewMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_posted, "method 'onViewClicked'");
    viewMyPosted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_like, "method 'onViewClicked'");
    viewMyLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopping_mall, "method 'onViewClicked'");
    viewShoppingMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liaojie, "method 'onViewClicked'");
    viewLiaojie = view;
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
    MyFragment target = this.target;
    // Calling unbind a second time fails here rather than trying to clear views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the destroyed view hierarchy; any later use of
    // these fields throws NullPointerException.
    target.ivUserAvatar = null;
    target.ivUserFrame = null;
    target.tvUserName = null;
    target.tvUserId = null;

    // Removing each listener drops the anonymous class's reference to the fragment before the view
    // reference itself is cleared.
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewEditName.setOnClickListener(null);
    viewEditName = null;
    viewMyFans.setOnClickListener(null);
    viewMyFans = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewMyMessage.setOnClickListener(null);
    viewMyMessage = null;
    viewMyPosted.setOnClickListener(null);
    viewMyPosted = null;
    viewMyLike.setOnClickListener(null);
    viewMyLike = null;
    viewShoppingMall.setOnClickListener(null);
    viewShoppingMall = null;
    viewLiaojie.setOnClickListener(null);
    viewLiaojie = null;
  }
}
