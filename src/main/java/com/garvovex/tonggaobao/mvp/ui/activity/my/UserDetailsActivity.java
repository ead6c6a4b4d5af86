/*
 * Shows one user's profile: a video player on top, a RecyclerView of typed rows below, and a
 * ViewPager overlay for full-screen gallery images. initData reads the user id from the extras and
 * asks the presenter to load. The presenter answers through showProfile, which starts the video
 * and builds the rows. It also answers through onUserFollowed and onUserUnfollowed, which flip a
 * row's like flag. The gallery paths are handed to the presenter as its selected ids and the pager
 * reads them back from there, so the list and the pager share one list. Back presses and rotation
 * step the overlay and player out of their states in order before the activity closes.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.annotation.TargetApi;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di2.UserDetailsModule;
import com.garvovex.tonggaobao.di.component.UserDetailsComponent;
import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import com.garvovex.tonggaobao.mvp.model.entity.SwitchVideoModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserProfileModel;
import com.garvovex.tonggaobao.mvp.presenter.my.UserDetailsPresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.UserDetailsAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.video.SimpleTransitionListener;
import com.garvovex.tonggaobao.mvp.ui.widget.photoview.PhotoView;
import com.garvovex.tonggaobao.mvp.ui.widget.video.SampleVideo;
import com.garvovex.tonggaobao.app.utils.ShareDialogHelper;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsActivity extends BaseActivity<UserDetailsPresenter> implements ProfileContract.ProfileView {

    /**
     * Bound by UserDetailsActivity_ViewBinding; it plays the profile's resume video and is resized
     * in onConfigurationChanged.
     */
    @BindView(R.id.video_player)SampleVideo videoPlayer;

    /**
     * Created in playVideo, so it stays null until a profile arrives; onDestroy and onBackPressed
     * check for null before using it.
     */
    private OrientationUtils orientationUtils;
    /**
     * Created in initRecyclerView, which initData runs before any load, so the presenter callbacks
     * can use it.
     */
    private UserDetailsAdapter adapter;



    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Overlay for full-screen images. showImagePager shows it, and tapping an image or pressing
     * back hides it.
     */
    @BindView(R.id.view_pager) ViewPager viewPager;
    /**
     * Anchor view that hideLoading passes to the share dialog.
     */
    @BindView(R.id.view) View view;

    /**
     * Holds only the dialog from the latest showProgress call.
     */
    private Dialog loadingDialog;

    /**
     * Opens the pager on the image at position, which is an index into the presenter's selected
     * ids.
     */
    private void showImagePager(int position) {
        viewPager.setVisibility(View.VISIBLE);
        // The gap between pages is 15 dp converted to pixels, e.g. 30 px at density 2.0.
        viewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so an identity comparison matches
                // a page to its view.
                return view == object;
            }

            @Override
            public int getCount() {
                // Reads the presenter's list on each call instead of holding a copy.
                return mPresenter.getSelectedIds().size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page builds a new zoomable PhotoView and destroyItem removes it from the
                // container, so page views are not reused.
                PhotoView photoView = new PhotoView(mActivity);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loads the image at this index without a cross-fade.
                mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(mPresenter.getSelectedIds().get(position)).imageView(photoView).isCrossFade(false).build());

                // Tapping any page closes the whole overlay.
                photoView.setOnClickListener(v -> viewPager.setVisibility(View.GONE));

                container.addView(photoView);
                return photoView;
            }
        };
        viewPager.setAdapter(adapter);
        // Set after the adapter so the index falls within the page count.
        viewPager.setCurrentItem(position);
    }

    /**
     * Plays a single path by wrapping it in a one-item list with an empty first field, since setUp
     * takes a list.
     */
    private void playVideo(String path){
        SwitchVideoModel switchVideoModel = new SwitchVideoModel("", path);
        List<SwitchVideoModel> list = new ArrayList<>();
        list.add(switchVideoModel);
        videoPlayer.setUp(list, true, "视频");
        // The title and back button are hidden so only the video and its controls show.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());
        videoPlayer.setIsTouchWiget(true);

        // Playback starts through startVideoWithTransition, not here.
        startVideoWithTransition();


    }

    /**
     * Child clicks on a row follow or unfollow that row's user, and clicks on gallery rows open
     * the image pager.
     */
    private void initRecyclerView() {
        adapter = new UserDetailsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            String userId = adapter.getData().get(position).getUserId();
            // Rows whose user id equals the current user id do nothing.
            if (!mPresenter.getCurrentUserId().equals(userId)) {
                // The current isLike decides the direction. The flag only changes later, in
                // onUserFollowed or onUserUnfollowed.
                if (adapter.getData().get(position).isLike()) {
                    // The position and the row go along so the callback can update that same row.
                    mPresenter.unfollowUser(userId, position, adapter.getItem(position));
                } else {
                    mPresenter.followUser(userId, position, adapter.getItem(position));
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 5 marks a gallery image row, as built in showProfile.
            if (this.adapter.getData().get(position).getType() == 5) {
                // lastIndexOf maps the row's path back to its pager index. If the same path
                // appears twice, e.g. at indices 0 and 2, the pager opens at 2.
                showImagePager(mPresenter.getSelectedIds().lastIndexOf(this.adapter.getData().get(position).getImagePath()));
            } 
        });
    }

    /**
     * From API 21 the enter transition is postponed while the transition name and the end listener
     * are set, so playback begins after the transition ends. Older versions start playing at once.
     */
    private void startVideoWithTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //暂不进行Activity的过渡动画
            postponeEnterTransition();

            // Sets the transition name by which shared-element transitions match this view.
            ViewCompat.setTransitionName(videoPlayer, "IMG_TRANSITION");
            //过渡动画结束后再播放
            addTransitionListener();
            //开始Activity的过渡动画
            startPostponedEnterTransition();
        } else {
            //直接播放
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Adds a one-shot listener that starts playback when the window's shared-element enter
     * transition ends, and returns whether there was a transition to listen to.
     */
    @TargetApi(21)
    private boolean addTransitionListener() {
        boolean success = false;
        Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new SimpleTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    //remove the listener to prevent calling startPlayLogic again
                    transition.removeListener(this);
                }
            });
            success = true;
        }
        return success;
    }


    @TargetApi(19)

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player managed by GSYVideoPlayer, not only this one, then detaches the
        // orientation listener.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the player along with the activity's lifecycle.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        // Returned as the layout for this screen.
        return R.layout.activity_user_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built first so showProfile and the follow callbacks have it when the load
        // returns.
        initRecyclerView();
        // Without mExtras no id is set, nothing loads and the list stays empty.
        if (mExtras != null) {
            mPresenter.setUserId(mExtras.getString("id"));
            mPresenter.loadProfile();
        }

        // Hides the back button now; playVideo hides it again once a profile loads.
        if (videoPlayer != null) videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public void dismissProgress() {
        // Guards against a call before any showProgress or after the dialog has closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onUserFollowed(int position, UserDetailsModel model) {
        // onUserFollowed sets the flag to liked and onUserUnfollowed clears it. The row at position
        // is then replaced.
        model.setLike(true);
        adapter.setData(position, model);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        // Builds share data from the loaded profile's base info: a page link ending in the user
        // id, a title from the nickname, and the avatar as the image. The dialog is anchored on
        // view.
        String url = "https://api.app.example/h5/user/" + mPresenter.getProfileModel().getBaseInfo().getId();
        String title = mPresenter.getProfileModel().getBaseInfo().getNickname() + "的个人主页";
        String photoUrl = mPresenter.getProfileModel().getBaseInfo().getAvatar();
        ShareDialogHelper.show(mActivity, view, url, title, "示例应用", photoUrl);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that wraps this view, then injects this activity's
        // dependencies.
        UserDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userDetailsModule(new UserDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProfile(UserProfileModel model, String currentUserId) {
        // Passes the current user id to the adapter before the rows are set.
        adapter.setCurrentUserId(currentUserId);
        // Starts the resume video; each call also makes a new OrientationUtils in playVideo.
        playVideo(model.getResume().getVideo());
        // Row order is fixed: header, title, figures, title, intro, title, then one image row per
        // media entry. With 3 entries the list has 9 rows and the images sit at positions 6 to 8.
        List<UserDetailsModel> modelList = new ArrayList<>();
        //头像
        UserDetailsModel headerModel = new UserDetailsModel(1);
        headerModel.setUserId(model.getBaseInfo().getId());
        headerModel.setAvatar(model.getBaseInfo().getAvatar());
        headerModel.setAvatarFrame(model.getBaseInfo().getAvatarFrame());
        headerModel.setName(model.getBaseInfo().getNickname());
        // Only the string "1" counts as liked; null or any other value leaves the flag off.
        headerModel.setLike("1".equals(model.getLike()));
        modelList.add(headerModel);

        // 模特资料
        UserDetailsModel dataTitleModel = new UserDetailsModel(2);
        dataTitleModel.setUserId(model.getBaseInfo().getId());
        // Title rows carry their heading text in the sex field, as the gender followed by a fixed
        // suffix.
        dataTitleModel.setSex(model.getBaseInfo().getGender() + "神资料");
        modelList.add(dataTitleModel);

        // details
        UserDetailsModel figuresModel = new UserDetailsModel(3);
        figuresModel.setUserId(model.getBaseInfo().getId());
        figuresModel.setHeight(model.getBaseInfo().getHeight());
        figuresModel.setWeight(model.getBaseInfo().getWeight());
        figuresModel.setBwh(model.getBaseInfo().getBwh());
        figuresModel.setAddress(model.getBaseInfo().getRegion());
        modelList.add(figuresModel);

        // 简介标题
        UserDetailsModel introTitleModel = new UserDetailsModel(2);
        introTitleModel.setUserId(model.getBaseInfo().getId());
        introTitleModel.setSex(model.getBaseInfo().getGender() + "神简介");
        modelList.add(introTitleModel);

        //简介
        UserDetailsModel introModel = new UserDetailsModel(4);
        introModel.setUserId(model.getBaseInfo().getId());
        introModel.setDes(model.getResume().getIntro());
        modelList.add(introModel);

        // 模特作品集
        UserDetailsModel galleryTitleModel = new UserDetailsModel(2);
        galleryTitleModel.setUserId(model.getBaseInfo().getId());
        galleryTitleModel.setSex(model.getBaseInfo().getGender() + "神图集");
        modelList.add(galleryTitleModel);

        List<String> imagePaths = new ArrayList<>();
        // 图集
        for (List<String> media : model.getResume().getMedia()) {
            UserDetailsModel imageModel = new UserDetailsModel(5);
            imageModel.setUserId(model.getBaseInfo().getId());
            imageModel.setImagePath(media.get(0));
            modelList.add(imageModel);
            imagePaths.add(media.get(0));
        }

        // Gives the pager its page list, so image row k and pager page k share a path.
        mPresenter.setSelectedIds(imagePaths);

        // Replaces any earlier rows rather than appending to them.
        adapter.setNewData(modelList);
    }

    @Override
    public void showProgress(String message) {
        // Each call makes a new dialog and overwrites the field, so dismissProgress() only
        // dismisses the newest one.
        loadingDialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onUserUnfollowed(int position, UserDetailsModel model) {
        model.setLike(false);
        adapter.setData(position, model);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open image pager first and stops there.
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.GONE);
            return;
        }
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Detaches the player callbacks and releases the players before leaving.
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        // API 21 and up use the normal back so the return transition can run. Older versions
        // finish after a 500 ms delay posted to this thread's Handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(() -> finish(), 500);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is handled here. In portrait the player is 220 dp tall and the list shows.
        // In landscape it fills the screen height less the status bar and the list hides. The width
        // is the screen width in both.
        super.onConfigurationChanged(newConfig);
        // 如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The cast requires the player's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
            layoutParams.width = (int) DeviceUtils.getScreenWidth(mActivity);
            layoutParams.height = (int) DeviceUtils.dpToPixel(mActivity, 220);
            videoPlayer.setLayoutParams(layoutParams);
            recyclerView.setVisibility(View.VISIBLE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
            layoutParams.width = (int) DeviceUtils.getScreenWidth(mActivity);
            // E.g. a screen 1920 px tall with a 60 px status bar gives a player 1860 px tall.
            layoutParams.height = (int) DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.getStatusBarHeight(mActivity);
            videoPlayer.setLayoutParams(layoutParams);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
