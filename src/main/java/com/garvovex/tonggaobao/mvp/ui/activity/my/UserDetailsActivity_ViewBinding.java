/*
 * Binds the four views UserDetailsActivity uses to its fields, and clears them again on unbind.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.widget.video.SampleVideo;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  private UserDetailsActivity activity;

  /**
   * Looks up each id under the given root view. A missing view or a wrong type makes the lookup
   * throw, naming the field.
   */
  @UiThread public UserDetailsActivity_ViewBinding(UserDetailsActivity activity, View view) {
    this.activity = activity;

    activity.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", SampleVideo.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper public void unbind() {
    UserDetailsActivity target = activity;
    // A second unbind throws, because the first sets activity to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.videoPlayer = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.view = null;
  }
}
