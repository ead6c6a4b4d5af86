/*
 * Connects UpdateInterviewActivity's view fields to views found by id under a source view, and
 * clears them on unbind. The fields cover a video section with a SampleVideo player, a profile
 * text box, a photo list, rows of user details, a toolbar, a prompt text and a save button. Every
 * lookup but one checks both presence and type. Binding fails in the constructor if the layout
 * lacks any of these ids, so the layout and the fields must be changed together.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.widget.video.SampleVideo;

public class UpdateInterviewActivity_ViewBinding implements Unbinder {
  private UpdateInterviewActivity target;

  @UiThread
  public UpdateInterviewActivity_ViewBinding(UpdateInterviewActivity target, View source) {
    // The target is kept so unbind can find the fields again; the annotation marks the constructor
    // for the UI thread.
    this.target = target;

    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.llSelectVideo = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'llSelectVideo'", LinearLayout.class);
    // videoPlayer is cast to the project's SampleVideo widget, so the layout must use that class
    // and not a plain player view.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleVideo.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.etUserProfile = Utils.findRequiredViewAsType(source, R.id.et_user_profile, "field 'etUserProfile'", EditText.class);
    // rvUserPhoto is the support-library RecyclerView, so an androidx RecyclerView with this id
    // would fail the type check.
    target.rvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rv_user_photo, "field 'rvUserPhoto'", RecyclerView.class);
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'tvUserWeight'", TextView.class);
    target.tvUserBwh = Utils.findRequiredViewAsType(source, R.id.tv_user_bwh, "field 'tvUserBwh'", TextView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    target.tvUserShoeSize = Utils.findRequiredViewAsType(source, R.id.tv_user_shoe_size, "field 'tvUserShoeSize'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvUserWeixin = Utils.findRequiredViewAsType(source, R.id.tv_user_weixin, "field 'tvUserWeixin'", TextView.class);
    // The toolbar must be the support v7 Toolbar, not android.widget.Toolbar, for the check to
    // pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // lineH is found without a type, so any View with the id line_h is accepted and the field
    // stays a plain View.
    target.lineH = Utils.findRequiredView(source, R.id.line_h, "field 'lineH'");
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // Each rl* row container is bound separately from its tv* value text, so both ids must exist
    // in the layout.
    target.rlUserHeight = Utils.findRequiredViewAsType(source, R.id.rl_user_height, "field 'rlUserHeight'", RelativeLayout.class);
    target.rlUserWeight = Utils.findRequiredViewAsType(source, R.id.rl_user_weight, "field 'rlUserWeight'", RelativeLayout.class);
    target.rlUserBwh = Utils.findRequiredViewAsType(source, R.id.rl_user_bwh, "field 'rlUserBwh'", RelativeLayout.class);
    target.rlUserBirthday = Utils.findRequiredViewAsType(source, R.id.rl_user_birthday, "field 'rlUserBirthday'", RelativeLayout.class);
    target.rlUserShoeSize = Utils.findRequiredViewAsType(source, R.id.rl_user_shoe_size, "field 'rlUserShoeSize'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.rlUserMobile = Utils.findRequiredViewAsType(source, R.id.rl_user_mobile, "field 'rlUserMobile'", RelativeLayout.class);
    target.rlUserWeixin = Utils.findRequiredViewAsType(source, R.id.rl_user_weixin, "field 'rlUserWeixin'", RelativeLayout.class);
    target.tvPrompting = Utils.findRequiredViewAsType(source, R.id.tv_prompting, "field 'tvPrompting'", TextView.class);
    // btSave must be a Button; any other clickable view with this id would fail the check.
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInterviewActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, and after this the activity no longer
    // holds its views.
    target.rlVideo = null;
    target.llSelectVideo = null;
    target.videoPlayer = null;
    target.ivDeleteVideo = null;
    target.etUserProfile = null;
    target.rvUserPhoto = null;
    target.tvUserHeight = null;
    target.tvUserWeight = null;
    target.tvUserBwh = null;
    target.tvUserBirthday = null;
    target.tvUserShoeSize = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvUserWeixin = null;
    target.toolbar = null;
    target.tvVideo = null;
    target.lineH = null;
    target.tvProfile = null;
    target.tvPhoto = null;
    target.tvData = null;
    target.rlUserHeight = null;
    target.rlUserWeight = null;
    target.rlUserBwh = null;
    target.rlUserBirthday = null;
    target.rlUserShoeSize = null;
    target.tvMessage = null;
    target.rlUserName = null;
    target.rlUserMobile = null;
    target.rlUserWeixin = null;
    target.tvPrompting = null;
    target.btSave = null;
  }
}
