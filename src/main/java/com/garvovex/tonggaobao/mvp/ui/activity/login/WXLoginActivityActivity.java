/*
 * Login screen. When the is_login flag in shared preferences is set, it goes straight to
 * MainActivity and asks the presenter to fetch user info. Otherwise it plays a looping video on a
 * SurfaceView behind a WeChat login button. The button sends a SendAuth request through the IWXAPI
 * that initData creates and registers, so initData must run before any click. The media player is
 * released in onDestroy. The back key needs a second press within two seconds to exit the app.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.login.WXLoginComponentImpl;
import com.garvovex.tonggaobao.di.provider.login.WXLoginModule;
import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.presenter.login.WXLoginActivityPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录页
 */
public class WXLoginActivityActivity extends BaseActivity<WXLoginActivityPresenter> implements LoginContract.LoginView {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    /**
     * Created and registered in initData and used by onViewClicked to send the authorization
     * request.
     */
    private IWXAPI wxApi;
    /**
     * Stays null when the user is already logged in, and on that path no video is set up.
     * onDestroy releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Read once from shared preferences in initData, and passed on to the presenter's
     * fetchUserInfo.
     */
    private boolean isLoggedIn;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_wx_login;
    }

    private Dialog loadingDialog;

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WXLoginComponentImpl.builder().appComponent(appComponent).wxLoginModule(new WXLoginModule(this)).build().inject(this);

    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().create(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void initData(Bundle bundle) {
        // The same application id string is used to create the API object and to register it.
        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");

        //如果用户已经登录，自动登录到首页
        isLoggedIn = DataHelper.getBooleanSF(mActivity, "is_login");
        // A logged-in user skips the video entirely, so surfaceView is left without a player.
        if (isLoggedIn) {
            launchActivity(new Intent(mActivity, MainActivity.class));
            mPresenter.fetchUserInfo(isLoggedIn);
        } else {
            //播放视频
            try {
                // MediaPlayer.create returns null when it cannot prepare the resource. Any
                // exception raised while setting up the video is caught below and printed, and the
                // screen stays usable without the video.
                mediaPlayer = MediaPlayer.create(this, R.raw.login_video);
                surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        // Frames can only be drawn once the surface exists, so the display is
                        // attached here. Playback itself starts before this callback runs; with
                        // no player there is nothing to attach.
                        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {

                    }
                });

                // Playback starts immediately. Frames reach the screen only once surfaceCreated
                // attaches the display, and looping is switched on after the start.
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @OnClick({R.id.ll_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin_login:
                //微信登录
                DataHelper.setStringSF(mActivity, "wx_type", "wx_login");
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for permission to read the user's profile. WeChat's
                // response carries the state value back.
                req.scope = "snsapi_userinfo";
                req.state = "tonggaobao";
                wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only on the not-logged-in path, so the null check covers the logged-in
        // case. Setting it to null after release keeps it from being reused.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always
     * counts as more than two seconds after the last one.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long current = System.currentTimeMillis();
                // For example, with a first press at time t, a second press at t+1500 gives a gap
                // of 1500, which is at most 2000, so the app exits. A press at t+2500 shows the
                // hint again and becomes the new reference time.
                if (current - lastBackPressTime > 2000) {
                    showMessage("再按一次退出程序");
                    lastBackPressTime = current;
                    // Consuming the first press keeps the default back handling from running, so
                    // the screen stays open.
                    return true;
                } else {
                    ArmsUtils.exitApp();
                }
                break;

            default:
                // Keys other than back go straight to the default handling.
                return super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }
}
