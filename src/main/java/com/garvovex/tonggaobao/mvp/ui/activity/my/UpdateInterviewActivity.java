/*
 * Lets the user edit an interview profile: a video, an intro text, a photo grid, body
 * measurements, birthday and contact details. initData sets up the photo grid and click handlers
 * and asks the presenter to load data; the presenter answers through showInterviewData, which
 * fills both the presenter's fields and the TextViews. Each wheel picker changes the presenter's
 * value while it scrolls. On confirm it sends only the edited field to updateUserInfo, through the
 * shared params map. The save button hands validation and upload to the presenter, which reports
 * back through the progress dialogs, refreshPhotoGrid and finishEditing, and rotation swaps
 * between a full-screen video and the normal form.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.UpdateInterviewComponent;
import com.garvovex.tonggaobao.di2.UpdateInterviewModule;
import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.entity.InterviewDataModel;
import com.garvovex.tonggaobao.mvp.model.entity.SwitchVideoModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateInterviewPresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.SelectPhotoAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.DatePicker.CustomDatePicker;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.PickerDialogBuilder;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.UploadProgressDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.photoview.PhotoView;
import com.garvovex.tonggaobao.mvp.ui.widget.video.SampleVideo;
import com.garvovex.tonggaobao.mvp.ui.widget.video.SimpleTransitionListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 修改面试自报
 */

public class UpdateInterviewActivity extends BaseActivity<UpdateInterviewPresenter>
        implements View.OnClickListener, InterviewContract.InterviewView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.line_h)
    View lineH;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.et_user_profile)
    EditText etUserProfile;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rv_user_photo)
    RecyclerView rvUserPhoto;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_user_height)
    RelativeLayout rlUserHeight;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.rl_user_weight)
    RelativeLayout rlUserWeight;
    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;
    @BindView(R.id.rl_user_bwh)
    RelativeLayout rlUserBwh;
    @BindView(R.id.tv_user_bwh)
    TextView tvUserBwh;
    @BindView(R.id.rl_user_birthday)
    RelativeLayout rlUserBirthday;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.rl_user_shoe_size)
    RelativeLayout rlUserShoeSize;
    @BindView(R.id.tv_user_shoe_size)
    TextView tvUserShoeSize;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_mobile)
    RelativeLayout rlUserMobile;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.rl_user_weixin)
    RelativeLayout rlUserWeixin;
    @BindView(R.id.tv_user_weixin)
    TextView tvUserWeixin;
    @BindView(R.id.tv_prompting)
    TextView tvPrompting;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Created by showUploadProgress and null before that, which is why updateUploadProgress
     * returns early while it is unset.
     */
    private UploadProgressDialog uploadDialog;
    @BindView(R.id.video_player)
    SampleVideo videoPlayer;
    /**
     * Full-screen photo viewer, looked up in initData instead of bound; while it is visible,
     * onBackPressed only hides it.
     */
    private ViewPager photoPager;
    private SelectPhotoAdapter photoAdapter;
    @BindView(R.id.ll_select_video)
    LinearLayout llSelectVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    RxPermissions rxPermissions;
    private CustomDatePicker birthdayPicker;
    /**
     * Shared by every field editor; each one clears it before putting its single key, so one
     * updateUserInfo call carries one field.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Holds the last dialog shown by createPickerDialog; each open replaces it, so
     * dismissPickerDialog only reaches the newest one.
     */
    private PickerDialogBuilder pickerDialog;
    private Dialog loadingDialog;

    /**
     * Reassigned on every picker open from the freshly inflated layout; height, weight and shoe
     * all reuse the view with id wheel_1.
     */
    private WheelPicker heightPicker;
    private WheelPicker weightPicker;
    private WheelPicker bustPicker;
    private WheelPicker waistPicker;
    private WheelPicker hipPicker;
    private WheelPicker shoePicker;

    /**
     * This stays null until setUpVideoPlayer sets up a video, and every use checks for null.
     */
    private OrientationUtils orientationUtils;

    /**
     * Passes the field key, the screen title and the current text as the extras "type", "title"
     * and "default_value", and starts the screen with launchActivity rather than for a result.
     */
    private void startModifyActivity(String type, String title, String content) {
        mIntent = new Intent(this, ModifyUserInformationActivity.class);
        mBundle = new Bundle();
        mBundle.putString("type", type);
        mBundle.putString("title", title);
        mBundle.putString("default_value", content);
        mIntent.putExtras(mBundle);
        launchActivity(mIntent);
    }

    /**
     * Scrolling writes the selected entry straight into the presenter, so a confirm reads whatever
     * the wheel last showed.
     */
    @SuppressLint("SetTextI18n")
    private void setupHeightPicker(View contentView) {

        heightPicker = contentView.findViewById(R.id.wheel_1);
        heightPicker.setVisibleItemCount(6);//可见的item数量
        heightPicker.setOnItemSelectedListener((picker, data, position) -> {
            mPresenter.setHeight(data.toString());
        });
        heightPicker.setData(mPresenter.getHeights());//数据源

        // The stored height is normalised by stripping "cm" and appending it again, so both "170"
        // and "170cm" match the list entry "170cm"; with no match, for example an empty height,
        // index stays 0.
        int index = 0;
        for (int i = 0; i < mPresenter.getHeights().size(); i++) {
            if ((mPresenter.getHeight().replace("cm", "") + "cm").equals(mPresenter.getHeights().get(i))) {
                index = i;
                break;
            }
        }
        // Writing the matched entry back stores the suffixed form, so a confirm without scrolling
        // compares "170cm" with the displayed "170cm". An empty heights list would make get(0)
        // throw IndexOutOfBoundsException.
        mPresenter.setHeight(mPresenter.getHeights().get(index));
        heightPicker.setSelectedItemPosition(index);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPickerDialog());
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissPickerDialog();
            // The request is skipped when the picked value equals what the TextView already shows.
            if (!mPresenter.getHeight().equals(tvUserHeight.getText())) {
                tvUserHeight.setText(mPresenter.getHeight());
                params.clear();
                // The server receives the bare number: "170cm" becomes "170".
                params.put("height", mPresenter.getHeight().replace("cm", ""));
                mPresenter.updateUserInfo(params);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setupWeightPicker(View contentView) {
        weightPicker = contentView.findViewById(R.id.wheel_1);
        weightPicker.setVisibleItemCount(6);
        weightPicker.setOnItemSelectedListener((picker, data, position) -> {
            mPresenter.setWeight(data.toString());
        });
        weightPicker.setData(mPresenter.getWeights());//数据源

        // Same normalisation as height, with the "kg" unit: "55" and "55kg" both match the entry
        // "55kg", and no match falls back to the first entry.
        int index = 0;
        for (int i = 0; i < mPresenter.getWeights().size(); i++) {
            if ((mPresenter.getWeight().replace("kg", "") + "kg").equals(mPresenter.getWeights().get(i))) {
                index = i;
                break;
            }
        }
        mPresenter.setWeight(mPresenter.getWeights().get(index));
        weightPicker.setSelectedItemPosition(index);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPickerDialog());
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissPickerDialog();
            if (!mPresenter.getWeight().equals(tvUserWeight.getText())) {
                tvUserWeight.setText(mPresenter.getWeight());
                params.clear();
                // Sent without the unit, so "55kg" is sent as "55".
                params.put("weight", mPresenter.getWeight().replace("kg", ""));
                mPresenter.updateUserInfo(params);
            }
        });
    }

    /**
     * Uses three wheels from the same layout, and makes the second and third visible here; the
     * single-value pickers never touch them.
     */
    @SuppressLint("SetTextI18n")
    private void setupBwhPicker(View contentView) {
        bustPicker = contentView.findViewById(R.id.wheel_1);
        waistPicker = contentView.findViewById(R.id.wheel_2);
        hipPicker = contentView.findViewById(R.id.wheel_3);

        bustPicker.setVisibleItemCount(6);
        bustPicker.setOnItemSelectedListener((picker, data, position) -> {
            mPresenter.setBust(data.toString());
        });
        bustPicker.setData(mPresenter.getBustSizes());//数据源

        waistPicker.setVisibility(View.VISIBLE);
        waistPicker.setVisibleItemCount(6);
        waistPicker.setOnItemSelectedListener((picker, data, position) -> {
            mPresenter.setWaist(data.toString());
        });
        waistPicker.setData(mPresenter.getWaistSizes());//数据源

        hipPicker.setVisibility(View.VISIBLE);
        hipPicker.setVisibleItemCount(6);
        hipPicker.setOnItemSelectedListener((picker, data, position) -> {
            mPresenter.setHips(data.toString());
        });
        hipPicker.setData(mPresenter.getHipSizes());//数据源

        // Each of the three values is matched exactly, with no unit handling; one that is not in
        // its list falls back to position 0.
        int bust = 0;
        for (int i = 0; i < mPresenter.getBustSizes().size(); i++) {
            if (mPresenter.getBust().equals(mPresenter.getBustSizes().get(i))) {
                bust = i;
                break;
            }
        }
        int waist = 0;
        for (int i = 0; i < mPresenter.getWaistSizes().size(); i++) {
            if (mPresenter.getWaist().equals(mPresenter.getWaistSizes().get(i))) {
                waist = i;
                break;
            }
        }
        int hip = 0;
        for (int i = 0; i < mPresenter.getHipSizes().size(); i++) {
            if (mPresenter.getHips().equals(mPresenter.getHipSizes().get(i))) {
                hip = i;
                break;
            }
        }

        // Writing the matched entries back means the presenter always holds real list values, even
        // if the stored ones were missing or not in the lists.
        mPresenter.setBust(mPresenter.getBustSizes().get(bust));
        mPresenter.setWaist(mPresenter.getWaistSizes().get(waist));
        mPresenter.setHips(mPresenter.getHipSizes().get(hip));
        bustPicker.setSelectedItemPosition(bust);
        waistPicker.setSelectedItemPosition(waist);
        hipPicker.setSelectedItemPosition(hip);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPickerDialog());
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissPickerDialog();
            // The three values are joined with "-", for example "86-62-90", which is the same form
            // that showInterviewData splits.
            if (!(mPresenter.getBust() + "-" + mPresenter.getWaist() + "-" + mPresenter.getHips()).equals(tvUserBwh.getText())) {
                tvUserBwh.setText(mPresenter.getBust() + "-" + mPresenter.getWaist() + "-" + mPresenter.getHips());
                params.clear();
                // Unlike height and weight, the whole joined text is sent as displayed.
                params.put("bwh", tvUserBwh.getText().toString());
                mPresenter.updateUserInfo(params);
            }
        });
    }

    /**
     * The shoe size is matched and sent exactly as listed, with no unit to strip.
     */
    private void setupShoePicker(View contentView) {
        shoePicker = contentView.findViewById(R.id.wheel_1);
        shoePicker.setVisibleItemCount(6);
        shoePicker.setOnItemSelectedListener((picker, data, position) -> {
            mPresenter.setShoe(data.toString());
        });
        shoePicker.setData(mPresenter.getShoeSizes());//数据源

        int index = 0;
        for (int i = 0; i < mPresenter.getShoeSizes().size(); i++) {
            if (mPresenter.getShoe().equals(mPresenter.getShoeSizes().get(i))) {
                index = i;
                break;
            }
        }
        mPresenter.setShoe(mPresenter.getShoeSizes().get(index));
        shoePicker.setSelectedItemPosition(index);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPickerDialog());
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissPickerDialog();
            if (!mPresenter.getShoe().equals(tvUserShoeSize.getText())) {
                tvUserShoeSize.setText(mPresenter.getShoe());
                params.clear();
                params.put("shoe", mPresenter.getShoe());
                mPresenter.updateUserInfo(params);
            }
        });
    }

    /**
     * 绑定事件监听
     */
    private void bindClickListeners() {
        // Every one of these views goes to onClick, which switches on the view id.
        findViewById(R.id.ll_select_video).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.iv_delete_video).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_height).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_weight).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_bwh).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_birthday).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_shoe_size).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_name).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_mobile).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.rl_user_weixin).setOnClickListener(UpdateInterviewActivity.this);
        findViewById(R.id.bt_save).setOnClickListener(UpdateInterviewActivity.this);
    }

    /**
     * Must run before any data arrives, because refreshPhotoGrid uses photoAdapter.
     */
    private void initPhotoList() {
        photoAdapter = new SelectPhotoAdapter();
        // an empty entry is the "add photo" slot
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(adapter.getItem(position).toString())) {
                // Request code 17 is used for photos and 16 for the video, both through the same
                // presenter call; the picked result comes back through onActivityResult.
                mPresenter.requestPermissionAndPick(17);
            } else {
                showPhotoPager();
            }
        });
        // A child view click removes that position from the presenter's photo list.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.removePhoto(position));
        // Three columns per row, which matches the 3/6/9 steps that refreshPhotoGrid uses to size
        // the grid.
        rvUserPhoto.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvUserPhoto.setAdapter(photoAdapter);
        refreshPhotoGrid();
    }

    /**
     * A new adapter is built on each open, and its page count comes from getNonEmptyPhotos, so the
     * empty add-photo slot never becomes a page.
     */
    private void showPhotoPager() {
        photoPager.setVisibility(View.VISIBLE);
        // A 15dp gap between pages, converted to pixels; at density 3 that is 45px.
        photoPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        photoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return UpdateInterviewActivity.this.mPresenter.getNonEmptyPhotos().size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(UpdateInterviewActivity.this.mActivity);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                UpdateInterviewActivity.this.mPresenter.imageLoader.loadImage(UpdateInterviewActivity.this.mActivity,
                        ImageConfigImpl.builder()
                                .url(UpdateInterviewActivity.this.mPresenter.getNonEmptyPhotos().get(position)).imageView(photoView)
                                .isCrossFade(false).build());
                // Tapping a page closes the viewer, the same as pressing back.
                photoView.setOnClickListener(view -> UpdateInterviewActivity.this.photoPager.setVisibility(View.GONE));
                // PagerAdapter requires instantiateItem to add the page to the container itself.
                // The returned view is also the key, which is why isViewFromObject compares by
                // identity.
                container.addView(photoView);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * A fresh layout is inflated and the dialog is already showing when the view is returned; the
     * caller then wires the wheels and buttons into that live view.
     */
    private View createPickerDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_wheel_picker_dialog, null);
        // builds and shows the wheel picker dialog over R.id.view
        pickerDialog = new PickerDialogBuilder(this)
                .setDialogView(contentView)
                .setDialogGravity(8)
                .setContentGravity(0)
                .setDialogBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                .setBackgroundView(findViewById(R.id.view))
                .setOpenAnimation(1, 500, new float[]{1000, 0})
                .setCloseAnimation(1, 500, 0, 1000)
                .setNotFocusable(false)
                .setDismissOnTouch(true)
                .setOutsidePadding(0, 0)
                .setMaskColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                .showDialog();
        return contentView;
    }

    /**
     * Guards the case where no picker has been opened yet.
     */
    private void dismissPickerDialog() {
        if (pickerDialog != null) {
            pickerDialog.dismissDialog();
        }
    }

    /**
     * Used in landscape so the video container fills the screen. rlVideo, llSelectVideo and the
     * player are not in this list, so they keep their state.
     */
    private void hideContent() {
        toolbar.setVisibility(View.GONE);
        ivDeleteVideo.setVisibility(View.GONE);
        lineH.setVisibility(View.GONE);
        tvVideo.setVisibility(View.GONE);
        tvProfile.setVisibility(View.GONE);
        etUserProfile.setVisibility(View.GONE);
        tvPhoto.setVisibility(View.GONE);
        rvUserPhoto.setVisibility(View.GONE);
        tvData.setVisibility(View.GONE);
        rlUserHeight.setVisibility(View.GONE);
        rlUserWeight.setVisibility(View.GONE);
        rlUserBwh.setVisibility(View.GONE);
        rlUserBirthday.setVisibility(View.GONE);
        rlUserShoeSize.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        rlUserName.setVisibility(View.GONE);
        rlUserMobile.setVisibility(View.GONE);
        rlUserWeixin.setVisibility(View.GONE);
        tvPrompting.setVisibility(View.GONE);
        btSave.setVisibility(View.GONE);
    }

    /**
     * Reverses hideContent view by view when the screen returns to portrait.
     */
    private void showContent() {
        toolbar.setVisibility(View.VISIBLE);
        ivDeleteVideo.setVisibility(View.VISIBLE);
        lineH.setVisibility(View.VISIBLE);
        tvVideo.setVisibility(View.VISIBLE);
        tvProfile.setVisibility(View.VISIBLE);
        etUserProfile.setVisibility(View.VISIBLE);
        tvPhoto.setVisibility(View.VISIBLE);
        rvUserPhoto.setVisibility(View.VISIBLE);
        tvData.setVisibility(View.VISIBLE);
        rlUserHeight.setVisibility(View.VISIBLE);
        rlUserWeight.setVisibility(View.VISIBLE);
        rlUserBwh.setVisibility(View.VISIBLE);
        rlUserBirthday.setVisibility(View.VISIBLE);
        rlUserShoeSize.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        rlUserName.setVisibility(View.VISIBLE);
        rlUserMobile.setVisibility(View.VISIBLE);
        rlUserWeixin.setVisibility(View.VISIBLE);
        tvPrompting.setVisibility(View.VISIBLE);
        btSave.setVisibility(View.VISIBLE);
    }

    /**
     * On Lollipop and later, entering is postponed while the player gets the transition name and
     * the listener is attached, then allowed to continue. Older versions have no shared-element
     * transitions, so playback starts at once.
     */
    private void playVideoWithTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, "IMG_TRANSITION");
            setupSharedElementTransition();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Returns whether a listener was attached; when the window has no shared-element enter
     * transition, nothing is added.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean setupSharedElementTransition() {
        boolean enableTransition = false;
        Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            enableTransition = true;
            transition.addListener(new SimpleTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    // start playback only once the transition animation has ended
                    videoPlayer.startPlayLogic();
                    // The listener removes itself so playback starts only once, even if the same
                    // transition object runs again.
                    transition.removeListener(this);
                }
            });
        }
        return enableTransition;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_interview;
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * May arrive before showUploadProgress has created the dialog, in which case it does nothing.
     */
    @Override
    public void updateUploadProgress(long loaded, long amount) {
        if (uploadDialog == null) {
            return;
        }
        BigDecimal loadedBigDecimal = new BigDecimal(loaded);
        BigDecimal amountBigDecimal = new BigDecimal(amount);
        // The ratio is rounded to two decimals before it is scaled, giving a whole percent: 1234
        // of 5000 gives 0.2468, which becomes 0.25 and then 25. An amount of 0 makes
        // BigDecimal.divide throw ArithmeticException.
        int percentage = loadedBigDecimal.divide(amountBigDecimal, 2,
                BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
        String content = "正在上传，" + percentage + "%";
        // Posting the update through runOnUiThread lets this method be called from a background
        // thread.
        runOnUiThread(() -> uploadDialog.setProgressText(content));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies, including mPresenter, through the generated
        // component, with the module built around this view.
        UpdateInterviewComponent.builder()
                .appComponent(appComponent)
                .module(new UpdateInterviewModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInterviewData(InterviewDataModel interviewDataModel, UserModel userModel) {

        // A saved video URL goes to the presenter and starts the player. Otherwise the presenter's
        // video is cleared and the select-video prompt is shown.
        if (!TextUtils.isEmpty(interviewDataModel.getResume().getVideo())) {
            mPresenter.setVideoPath(interviewDataModel.getResume().getVideo());
            showVideoViews();
            setUpVideoPlayer();
        } else {
            mPresenter.clearVideo();
            showSelectVideo();
        }

        if (!TextUtils.isEmpty(interviewDataModel.getResume().getIntro()))
            etUserProfile.setText(interviewDataModel.getResume().getIntro());

        // Only the first element of each media entry is used as the photo URL. With no media, the
        // photo list is left untouched.
        if (interviewDataModel.getResume().getMedia() != null && interviewDataModel.getResume().getMedia().size() > 0) {
            ArrayList<String> imgUrls = new ArrayList<>();
            for (List<String> media : interviewDataModel.getResume().getMedia()) {
                imgUrls.add(media.get(0));
            }
            // Adds the empty add-photo slot while under nine photos; 4 photos become 5 entries and
            // a 240dp grid, and 9 photos get no slot.
            if (imgUrls.size() < 9) imgUrls.add("");
            mPresenter.setPhotos(imgUrls);
            refreshPhotoGrid();
        }

        // The presenter receives the raw stored values, for example "170" without a unit; the
        // pickers add the unit when they match.
        mPresenter.setHeight(userModel.getUserInfo().getHeight());
        mPresenter.setWeight(userModel.getUserInfo().getWeight());
        if (!TextUtils.isEmpty(userModel.getUserInfo().getBwh())) {
            // Assumes the bwh text has three "-"-separated parts; "86-62" would make index 2 throw
            // ArrayIndexOutOfBoundsException.
            mPresenter.setBust(userModel.getUserInfo().getBwh().split("-")[0]);
            mPresenter.setWaist(userModel.getUserInfo().getBwh().split("-")[1]);
            mPresenter.setHips(userModel.getUserInfo().getBwh().split("-")[2]);
        }
        if (!TextUtils.isEmpty(userModel.getUserInfo().getBirthday())) {
            mPresenter.setBirthday(userModel.getUserInfo().getBirthday());
        }
        mPresenter.setShoe(userModel.getUserInfo().getShoe());
        mPresenter.setName(userModel.getUserInfo().getFullname());
        mPresenter.setPhone(userModel.getUserInfo().getMobile());
        mPresenter.setWechat(userModel.getUserInfo().getWxid());

        // Only positive numbers are shown, so "0" leaves the field blank. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(userModel.getUserInfo().getHeight()) && Integer.valueOf(userModel.getUserInfo().getHeight()) > 0)
            tvUserHeight.setText(userModel.getUserInfo().getHeight() + "cm");
        if (!TextUtils.isEmpty(userModel.getUserInfo().getWeight()) && Integer.valueOf(userModel.getUserInfo().getWeight()) > 0)
            tvUserWeight.setText(userModel.getUserInfo().getWeight() + "kg");
        if (!TextUtils.isEmpty(userModel.getUserInfo().getShoe()) && Integer.valueOf(userModel.getUserInfo().getShoe()) > 0)
            tvUserShoeSize.setText(userModel.getUserInfo().getShoe());
        // These fields are written as received, even when empty.
        tvUserBwh.setText(userModel.getUserInfo().getBwh());
        tvUserBirthday.setText(userModel.getUserInfo().getBirthday());
        tvUserName.setText(userModel.getUserInfo().getFullname());
        tvUserMobile.setText(userModel.getUserInfo().getMobile());
        tvUserWeixin.setText(userModel.getUserInfo().getWxid());
    }

    @Override
    public void showProgress(String message) {
        // Each call creates a new dialog and replaces loadingDialog, so hideProgress only
        // reaches the latest one.
        loadingDialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    // binds the views and loads the user's data
    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be found before any photo tap can reach showPhotoPager.
        photoPager = findViewById(R.id.view_pager);
        // The grid is set up before the load starts, so a quick reply that calls refreshPhotoGrid
        // finds the adapter ready.
        initPhotoList();
        mPresenter.loadUserInfo();

        bindClickListeners();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showName(String name) {
        tvUserName.setText(name);
    }

    @Override
    public RxPermissions getPermissions() {
        return rxPermissions;
    }

    @Override
    public void showPhone(String phone) {
        tvUserMobile.setText(phone);
    }

    @Override
    public String getIntro() {
        // Read from the EditText each time, so it reflects unsaved typing.
        return etUserProfile.getText().toString();
    }

    @Override
    public void showWechat(String wechatId) {
        tvUserWeixin.setText(wechatId);
    }

    @Override
    public String getBirthday() {
        // Returns the displayed text, which the birthday picker writes in yyyy-MM-dd form.
        return tvUserBirthday.getText().toString();
    }

    @Override
    public void showUploadProgress(String message) {
        // Each call replaces the dialog, so hideUploadProgress only dismisses the newest one.
        uploadDialog = new UploadProgressDialog(mActivity, message);
        uploadDialog.show();
    }

    @Override
    public void showVideoViews() {
        // The opposite of showSelectVideo: the select prompt is hidden, and the delete button and
        // player are shown.
        llSelectVideo.setVisibility(View.GONE);
        ivDeleteVideo.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpVideoPlayer() {

        // The player gets a one-entry list built from the presenter's current path, with an empty
        // name.
        SwitchVideoModel switchVideoModel = new SwitchVideoModel("", mPresenter.getVideoPath());
        List<SwitchVideoModel> list = new ArrayList<>();
        list.add(switchVideoModel);
        videoPlayer.setUp(list, true, "视频");

        // The player's own title and back button are hidden, so the activity's toolbar and
        // onBackPressed handle navigation.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // A new OrientationUtils is created each time a video is set up; the one before is
        // released first, and onDestroy releases the last one.
        if (orientationUtils != null) orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //过渡动画
        playVideoWithTransition();
    }

    @Override
    public void refreshPhotoGrid() {
        // The count includes the empty add slot. 1–3 entries give 130dp, 4–6 give 240dp and 7–9
        // give 350dp; 0 or more than 9 leaves the height unchanged.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvUserPhoto.getLayoutParams();
        if (mPresenter.getPhotos().size() > 0 && mPresenter.getPhotos().size() <= 3)
            layoutParams.height = (int) DeviceUtils.dpToPixel(mActivity, 130);
        else if (mPresenter.getPhotos().size() > 3 && mPresenter.getPhotos().size() <= 6)
            layoutParams.height = (int) DeviceUtils.dpToPixel(mActivity, 240);
        else if (mPresenter.getPhotos().size() > 6 && mPresenter.getPhotos().size() <= 9)
            layoutParams.height = (int) DeviceUtils.dpToPixel(mActivity, 350);
        rvUserPhoto.setLayoutParams(layoutParams);
        // The grid is handed the presenter's photo list directly.
        photoAdapter.setNewData(mPresenter.getPhotos());
    }

    @Override
    public void finishEditing() {
        try {
            // A success dialog offers two ways out: "返回" finishes the screen, and "预览" opens
            // UserDetailsActivity for the current user id and then finishes.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("资料保存成功")
                    .setConfirmText("预览")
                    .showCancelButton(true)
                    .setCancelText("返回");

            sweetAlertDialog.setCancelClickListener(dialog -> {
                killMyself();
                dialog.close();
            }).setConfirmClickListener(dialog -> {
                mIntent = new Intent(mActivity, UserDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putString("id", mPresenter.getUserId());
                mBundle.putBoolean("is_show_right_image", true);
                mBundle.putBoolean("right_image_share", true);
                mBundle.putBoolean("hide_title", true);
                mIntent.putExtras(mBundle);
                launchActivity(mIntent);
                killMyself();
                dialog.close();
            }).show();

        } catch (Exception e) {
            // If building or showing the dialog throws, the screen closes without it.
            killMyself();
        }
    }

    @Override
    public void hideUploadProgress() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    public void showSelectVideo() {
        llSelectVideo.setVisibility(View.VISIBLE);
        ivDeleteVideo.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result; requestPermissionAndPick is called with 16 for the
        // video and 17 for photos.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the photo viewer, then leaves full-screen landscape, and only after
        // that leaves the screen.
        if (photoPager != null && photoPager.getVisibility() == View.VISIBLE) {
            photoPager.setVisibility(View.GONE);
            return;
        }

        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking the full-screen button goes through the same orientation toggle as a user
            // tap, instead of duplicating it.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }

        // Player callbacks are cleared before every player is released, so none fire while the
        // screen closes.
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Below Lollipop, finish is delayed by 500 ms instead of being called at once.
            new Handler().postDelayed(() -> finish(), 500);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_video:
                mPresenter.requestPermissionAndPick(16);
                break;
            case R.id.iv_delete_video:
                // Resets the view, the presenter's path and the player together, so they agree
                // that no video is chosen.
                showSelectVideo();
                mPresenter.clearVideo();
                videoPlayer.onVideoReset();
                break;
            case R.id.rl_user_height:
                setupHeightPicker(createPickerDialog());
                break;
            case R.id.rl_user_weight:
                setupWeightPicker(createPickerDialog());
                break;
            case R.id.rl_user_bwh:
                setupBwhPicker(createPickerDialog());
                break;
            case R.id.rl_user_birthday:
                // Today's date and time sets the latest selectable date, and "1900-01-01 00:00"
                // sets the earliest.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                birthdayPicker = new CustomDatePicker(this, result -> {
                    // The picker returns date and time, and only the part before the space is kept
                    // and sent, in yyyy-MM-dd form.
                    tvUserBirthday.setText(result.split(" ")[0]);
                    params.clear();
                    params.put("birthday", tvUserBirthday.getText().toString());
                    mPresenter.updateUserInfo(params);
                }, "1900-01-01 00:00", now, findViewById(R.id.view));
                birthdayPicker.showSpecificTime(false);
                birthdayPicker.setIsLoop(true);
                String birthday = tvUserBirthday.getText().toString();
                // With no birthday yet, the picker opens on today's date part.
                if (TextUtils.isEmpty(birthday))
                    birthdayPicker.show(now.split(" ")[0]);
                else
                    birthdayPicker.show(birthday);
                break;
            case R.id.rl_user_shoe_size:
                setupShoePicker(createPickerDialog());
                break;
            case R.id.rl_user_name:
                // Name, mobile and WeChat are edited on a separate screen, identified by the type
                // key, and start from the current text.
                startModifyActivity("user_name", "姓名", tvUserName.getText().toString());
                break;
            case R.id.rl_user_mobile:
                startModifyActivity("user_mobile", "手机号", tvUserMobile.getText().toString());
                break;
            case R.id.rl_user_weixin:
                startModifyActivity("user_weixin", "微信号", tvUserWeixin.getText().toString());
                break;
            case R.id.bt_save:
                // Validation and upload are left to the presenter, which reports through the
                // progress methods and finishEditing.
                mPresenter.validateAndSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
//        当前是不是竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait gives the video a full-width, 250dp-tall box and shows the form again.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlVideo.getLayoutParams();
            lp.width = (int) DeviceUtils.getScreenWidth(mActivity);
            lp.height = (int) DeviceUtils.dpToPixel(mActivity, 250);
            rlVideo.setLayoutParams(lp);
            showContent();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlVideo.getLayoutParams();
            lp.width = (int) DeviceUtils.getScreenWidth(mActivity);
            // Landscape gives the video the whole screen minus the status bar and hides every
            // other form view.
            lp.height = (int) DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.getStatusBarHeight(mActivity);
            rlVideo.setLayoutParams(lp);
            hideContent();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last OrientationUtils; setUpVideoPlayer released any earlier ones when it
        // replaced them.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground; onResume resumes it.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
        // Hides the keyboard that the intro EditText could otherwise bring up when the screen
        // returns.
        KeyboardUtils.hideSoftInput(mActivity, etUserProfile);
    }
}
