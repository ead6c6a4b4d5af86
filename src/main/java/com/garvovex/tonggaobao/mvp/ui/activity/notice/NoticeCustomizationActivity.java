/*
 * Shows a three-field form (name, mobile and a description) and, on confirm, passes the raw text
 * of each field together with the activity to the presenter's submitCustomization.
 * setupActivityComponent injects the presenter with a module built around this view. showLoading
 * and hideLoading manage one dialog field. No extras are read and nothing is prefilled, so the
 * form always starts from the layout's contents.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.DaggerNoticeCustomizationActivityComponent;
import com.garvovex.tonggaobao.injection.notice.NoticeCustomizationModule;
import com.garvovex.tonggaobao.mvp.contract2.FormContract;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticeCustomizationPresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

public class NoticeCustomizationActivity extends BaseActivity<NoticeCustomizationPresenter> implements FormContract.NoticeCustomizationView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Holds only the latest loading dialog; null until showLoading runs.
     */
    private Dialog dialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_notice_customization;
    }

    @Override
    public void hideLoading() {
        // Safe to call before any showLoading, since a null or already hidden dialog is skipped.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNoticeCustomizationActivityComponent
                .builder()
                .appComponent(appComponent)
                .noticeCustomizationModule(new NoticeCustomizationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String message) {
        // Replaces the dialog field, so a dialog still showing from an earlier call can no longer
        // be reached from hideLoading().
        dialog = LoadingDialog.builder().create(mActivity,message,false);
        dialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast call.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // Text is taken as typed, with no trimming or empty check; validation happens in
        // submitCustomization if anywhere.
        mPresenter.submitCustomization(etName.getText().toString(),
                etMobile.getText().toString(),
                etDescribe.getText().toString(),
                mActivity);
    }
}
