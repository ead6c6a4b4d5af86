/*
 * Shows a result screen whose icon, title, description and action button depend on the "type"
 * extra read in initData. The value is kept in noticeType, which the button click and the back key
 * read later. For "apply_notice" the button opens UpdateInterviewActivity; for any other value it
 * opens SendNoticeActivity. Either way this screen then closes itself. Loading, message and
 * navigation calls from the presenter arrive through the view contract methods.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.SubmitAuthenticationComponent;
import com.garvovex.tonggaobao.injection.notice.SubmitAuthenticationModule;
import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;
import com.garvovex.tonggaobao.mvp.presenter.notice.SubmitAuthenticationPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

/**
 * The presenter is supplied by the component built in setupActivityComponent, so that method must
 * run before any presenter use.
 */
public class SubmitAuthenticationActivity extends BaseActivity<SubmitAuthenticationPresenter> implements SubmitAuthenticationContract.SubmitAuthenticationView {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_send_notice)
    TextView tvSendNotice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;

    private Dialog loadingDialog;

    /**
     * Stays null when the extra is missing. A null value sends a button click to
     * SendNoticeActivity and makes back do nothing extra.
     */
    private String noticeType;

    // layout of this screen
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_submit_authentication;
    }

    // dependency injection setup
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is given this activity as its view, and inject(this) then fills the
        // activity's injected fields.
        SubmitAuthenticationComponent submitAuthenticationComponent = SubmitAuthenticationComponent.builder().initialize(appComponent).submitAuthenticationModule(new SubmitAuthenticationModule(this)).build();
        submitAuthenticationComponent.inject(this);
    }

    // shows the loading dialog with the given message
    @Override
    public void showLoading(String msg) {
        // Each call builds a new dialog and replaces the field. hideLoading() can only dismiss the most
        // recent one.
        loadingDialog = LoadingDialog.getInstance().createLoadingDialog(mActivity, msg, false);
        loadingDialog.show();
    }

    // hides the loading dialog
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    // shows a message to the user
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is made.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    // closes this screen
    @Override
    public void killMyself() {
        finish();
    }

    // launches another screen
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    // fills the page according to the "type" extra
    @Override
    public void initData(Bundle savedInstanceState) {
        // With no "type" extra, or a value matching none of the four branches, the layout's own
        // texts, icon and button visibility stay as inflated.
        if (mExtras != null && mExtras.containsKey("type")) {
            noticeType = mExtras.getString("type");

            // Each comparison starts from the literal, so a null noticeType is just unequal and
            // never throws.
            if ("send_notice".equals(noticeType)) {
                tvTitle.setText("感谢您发布通告");
                tvDes.setText("审核通过之后，用户即可报名。可在'我的发布'中查看审核状态");
                tvSendNotice.setVisibility(View.GONE);
            } else if ("apply_notice".equals(noticeType)) {
                // Only this branch swaps the icon; the other types keep the layout's default
                // image.
                ivIcon.setImageResource(R.mipmap.iv_warning);
                tvTitle.setText("资料不完善");
                tvDes.setText("报名此通告需要视频、照片、简介以及联系信息");
                tvSendNotice.setVisibility(View.VISIBLE);
                tvSendNotice.setText("去填资料");
            } else if ("apply_success".equals(noticeType)) {
                tvTitle.setText("报名成功");
                tvDes.setText("请留意你的微信，祝你好运");
                tvSendNotice.setVisibility(View.GONE);
            } else if ("customization_success".equals(noticeType)) {
                tvTitle.setText("感谢您提交需求");
                tvDes.setText("稍后，星河平台会派专人与你联系");
                tvSendNotice.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_send_notice)
    public void onViewClicked() {
        // The else branch covers every other noticeType, null included, even though three known
        // types hide the button.
        if ("apply_notice".equals(noticeType)) {
            launchActivity(new Intent(mActivity, UpdateInterviewActivity.class));
        } else {
            launchActivity(new Intent(mActivity, SendNoticeActivity.class));
        }
        // Finishing after the launch keeps this screen off the back stack under the new one.
        killMyself();
    }

    @Override
    public void onBackPressed() {
        // Only "apply_success" posts a "close_page" message, tagged 600 with an empty payload,
        // through ArmsUtils before the normal back handling runs.
        if ("apply_success".equals(noticeType)) {
            ArmsUtils.postMessage("close_page", 600, "");
        }
        super.onBackPressed();
    }
}
