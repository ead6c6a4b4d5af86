/*
 * Runs the launch screen: it starts MTA statistics, asks the presenter for the server version, and
 * after two seconds opens the login page and closes itself. The updateRequired flag is shared by
 * onVersionLoaded and the delayed task. If a newer version arrives before the timer fires, the
 * presenter is asked for update permissions and the page stays open. The RxPermissions object made
 * during component setup is handed to the presenter through getPermissions.
 */
package com.garvovex.tonggaobao.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.LaunchPageComponentImpl;
import com.garvovex.tonggaobao.di.provider.LaunchPageModule;
import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import com.garvovex.tonggaobao.mvp.model.entity.VersionUpdateModel;
import com.garvovex.tonggaobao.mvp.presenter.LaunchPagePresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.VersionUpdateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

/**
 * 启动页面activity
 */
public class LaunchPageActivity extends BaseActivity<LaunchPagePresenter> implements UpdateContract.UpdateView {

    /**
     * Set only by onVersionLoaded; while true, the delayed jump to login is skipped and the launch
     * page stays open.
     */
    private boolean updateRequired = false;
    /**
     * Replaced by a new dialog on each showUpdateDialog call.
     */
    private VersionUpdateDialog updateDialog;
    /**
     * Replaced on each showLoading call, so hideLoading dismisses only the latest dialog.
     */
    private Dialog loadingDialog;

    private RxPermissions rxPermissions;

    // 布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_launch_page;
    }

    // 关闭加载框
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 跳转页面
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    // 注入组件
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LaunchPageComponentImpl.builder()
                .appComponent(appComponent)
                .module(new LaunchPageModule(this))
                .build()
                .inject(this);

        // getPermissions returns null until this line has run.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onVersionLoaded(VersionUpdateModel updateModel) {
        int localVersionCode = DeviceUtils.getVersionCode(mActivity);
        // Example: a server code of 12 against an installed 11 sets the flag and requests
        // permissions. An equal or lower code leaves the flag false, so the login jump goes ahead.
        if (updateModel.getVersionCode() > localVersionCode) {
            updateRequired = true;
            mPresenter.requestUpdatePermissions(updateModel);
        }
    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().
                createDialog(mActivity, message, false);
        loadingDialog.show();
    }

    // 关闭页面
    @Override
    public void killMyself() {

        finish();
    }

    // 初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // A failed start is only logged, and startup continues either way.
            StatService.startStatService(mActivity, "YOUR_MTA_APP_KEY","3.2.0");
            LogUtils.debugInfo("MTA初始化成功");
        } catch (MtaSDkException e) {
            LogUtils.debugInfo("MTA初始化失败"+e);
        }
        // The answer comes back through onVersionLoaded and holds the page only if it lands within
        // the 2000 ms delay below.
        mPresenter.requestVersion();
        // 无需更新时延迟跳转到登录页
        new Handler().postDelayed(() -> {
            // The flag is read when the timer fires, so a version answer that comes later cannot
            // stop the jump.
            if (!updateRequired) {
                launchActivity(new Intent(mActivity, WXLoginActivityActivity.class));
                // Finishing here means Back on the login page does not return to this screen.
                killMyself();
            }

        }, 2000);
    }

    @Override
    public void showUpdateDialog(VersionUpdateModel updateModel) {
        updateDialog = new VersionUpdateDialog(mActivity, updateModel);
        updateDialog.show();
    }



    // 提示消息
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public RxPermissions getPermissions() {
        return rxPermissions;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes every key-up, including Back, so keys cannot close the launch page.
        return true;
    }
}
