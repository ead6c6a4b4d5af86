/*
 * Collects identity-verification details (name, mobile, ID number, and a front and a back ID-card
 * image) and hands picking, result handling and submission to the presenter. When the extras carry
 * an AuthenticationModel, initData stores it in the presenter and prefills the form from its audit
 * record. The presenter's front and back image strings are shared state. showAuditInfo and the
 * delete buttons write them. showFrontImage and showBackImage read them to decide whether to load
 * a picture. setupActivityComponent must run first, because it injects the presenter and creates
 * the RxPermissions instance the presenter reaches through getRxPermissions.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.DaggerAuthenticationComponent;
import com.garvovex.tonggaobao.injection.notice.AuthenticationModule;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.presenter.notice.AuthenticationPresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationContract.AuthenticationView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_uid)
    EditText etUid;
    @BindView(R.id.iv_uid_1)
    ImageView ivUid1;
    @BindView(R.id.iv_uid_2)
    ImageView ivUid2;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Holds only the most recently created loading dialog; null until showLoading is first called.
     */
    private Dialog dialog;
    /**
     * Null until setupActivityComponent runs, then one instance for the life of the activity,
     * exposed through getRxPermissions.
     */
    RxPermissions rxPermissions;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authentication;
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAuthenticationComponent
                .builder()
                .appComponent(appComponent)
                .authenticationModule(new AuthenticationModule(this))
                .build()
                .inject(this);

        // Created in the same setup step as injection, so it exists before initData or any click
        // can lead the presenter to ask for it.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void showLoading(String message) {
        // Each call replaces the dialog field, so an earlier dialog that is still showing can no
        // longer be dismissed by hideLoading().
        dialog = LoadingDialog.builder().create(mActivity, message, false);
        dialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras, or without this key, nothing is prefilled and the presenter's model is
        // left as it was.
        if (mExtras != null && mExtras.containsKey("authentication_model")){
            // The cast throws ClassCastException if the extra holds some other Serializable type.
            mPresenter.setAuthenticationModel((AuthenticationModel) mExtras.getSerializable("authentication_model"));
            showAuditInfo();
        }
    }

    /**
     * Only reached after setAuthenticationModel, and it reads getAudit() on every line, so a model
     * whose audit is null would fail on the first line.
     */
    private void showAuditInfo(){
        etName.setText(mPresenter.getAuthenticationModel().getAudit().getFullname());
        etMobile.setText(mPresenter.getAuthenticationModel().getAudit().getMobile());
        etUid.setText(mPresenter.getAuthenticationModel().getAudit().getId_no());

        // Each image is copied into the presenter as well as displayed, so getFrontImage and
        // getBackImage return the prefilled URLs as if the user had picked them; an empty URL
        // leaves that slot untouched.
        if (!TextUtils.isEmpty(mPresenter.getAuthenticationModel().getAudit().getId_card1())){
            //是否有正面照数据
            mPresenter.setFrontImage(mPresenter.getAuthenticationModel().getAudit().getId_card1());
            ivDelete1.setVisibility(View.VISIBLE);
            mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(mPresenter.getAuthenticationModel().getAudit().getId_card1()).imageView(ivUid1).build());
        }
        if (!TextUtils.isEmpty(mPresenter.getAuthenticationModel().getAudit().getId_card2())){
            //是否由反面照数据
            mPresenter.setBackImage(mPresenter.getAuthenticationModel().getAudit().getId_card2());
            ivDelete2.setVisibility(View.VISIBLE);
            mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(mPresenter.getAuthenticationModel().getAudit().getId_card2()).imageView(ivUid2).build());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showFrontImage() {
        // An empty string, which is what the delete button stores, means no image, so nothing is
        // shown and the delete icon keeps its state.
        if (!TextUtils.isEmpty(mPresenter.getFrontImage())){
            // View changes are posted through runOnUiThread so the views are touched on the UI
            // thread whichever thread calls this.
            runOnUiThread(() -> {
                ivDelete1.setVisibility(View.VISIBLE);
                mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(mPresenter.getFrontImage()).imageView(ivUid1).build());
            });
        }
    }

    @Override
    public void showBackImage() {
        if (!TextUtils.isEmpty(mPresenter.getBackImage())){
            runOnUiThread(() -> {
                ivDelete2.setVisibility(View.VISIBLE);
                mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(mPresenter.getBackImage()).imageView(ivUid2).build());
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered; the presenter decides from requestCode and
        // resultCode whether it concerns an image slot.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick ( { R.id.iv_uid_1, R.id.iv_uid_2, R.id.iv_delete_1, R.id.iv_delete_2, R.id.bt_confirm } )
    public void onViewClicked( View view ) {
        switch ( view.getId () ) {
            case R.id.iv_uid_1:
                // The two slots differ only in the code passed to chooseImage: 101 here and 102
                // for the second slot.
                mPresenter.chooseImage(101);
                break;
            case R.id.iv_uid_2:
                mPresenter.chooseImage(102);
                break;
            case R.id.iv_delete_1:
                // Clearing means storing an empty string, restoring the upload placeholder and
                // hiding this delete icon; later showFrontImage calls then skip the slot until a
                // new image is set.
                mPresenter.setFrontImage("");
                ivUid1.setImageResource(R.mipmap.iv_image_uploading);
                ivDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_2:
                mPresenter.setBackImage("");
                ivUid2.setImageResource(R.mipmap.iv_image_uploading);
                ivDelete2.setVisibility(View.GONE);
                break;
            case R.id.bt_confirm:
                // The raw field text is passed untrimmed, and empty fields are allowed through;
                // any checking is left to the presenter.
                mPresenter.submit(etName.getText().toString(),
                        etMobile.getText().toString(),
                        etUid.getText().toString(),
                        mActivity);
                break;
            default:
                break;
        }
    }
}
