/*
 * Runs the job sign-up screen. It takes price, unit and ids from the extras. When the price is 0
 * it shows a self-quoted price input; otherwise it shows the fixed price, the service and channel
 * fee percentages and the resulting price. The application is submitted only after the user agrees
 * to share an image. The presenter holds all price and id state, and sharePoster and
 * onApplySuccess are callbacks of the view contract. sharePoster loads the image, builds a WeChat
 * image message with a thumbnail and sends it to Moments through the API registered in initData.
 * onResume closes the loading dialog when the user comes back.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.WxShareUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.DaggerApplyNoticeComponent;
import com.garvovex.tonggaobao.injection.notice.ApplyNoticeModule;
import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.presenter.notice.ApplyNoticePresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 报名申请
 */
public class ApplyNoticeActivity extends BaseActivity<ApplyNoticePresenter> implements PhotoContract.ApplyNoticeView {

    @BindView(R.id.et_self_report)
    EditText etSelfReport;
    @BindView(R.id.tv_self_report)
    TextView tvSelfReport;
    @BindView(R.id.ll_self_report)
    LinearLayout llSelfReport;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.ll_service_price)
    LinearLayout llServicePrice;
    @BindView(R.id.tv_trench_price)
    TextView tvTrenchPrice;
    @BindView(R.id.ll_trench_prcie)
    LinearLayout llTrenchPrcie;
    @BindView(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @BindView(R.id.ll_reality_price)
    LinearLayout llRealityPrice;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_text)
    TextView tvText;


    // 微信api
    private IWXAPI wxApi;
    // 加载进度条
    private Dialog dialog;

    /**
     * 更新UI价格
     */
    @SuppressLint("SetTextI18n")
    private void updatePriceViews() {

        // 价格为0时由用户自报价格
        if (mPresenter.getPrice() == 0) {
            // A price of 0 means the user types the price, so only the input row shows and every
            // fixed price row and the note are hidden.
            llSelfReport.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            llServicePrice.setVisibility(View.GONE);
            llTrenchPrcie.setVisibility(View.GONE);
            llRealityPrice.setVisibility(View.GONE);

            tvText.setVisibility(View.GONE);
        } else {
            llSelfReport.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            llServicePrice.setVisibility(View.VISIBLE);
            llTrenchPrcie.setVisibility(View.VISIBLE);
            llRealityPrice.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
        }

        // 填充service fee & trench fee
        String feeStr = DataHelper.getStringSF(mActivity, "fee");
        // The fee preference holds list text such as "[10, 5]". Removing spaces and brackets gives
        // "10,5", and splitting gives "10" and "5", so the service fee becomes 10 and the channel
        // fee 5. The text needs two integer parts. When it is empty the presenter keeps its
        // current fees. The fees are stored before the texts below are built.
        if (!TextUtils.isEmpty(feeStr)) {
            String[] feeArr = feeStr.replace(" ", "")
                    .replace("[", "")
                    .replace("]", "")
                    .split(",");
            // 服务费
            mPresenter.setServiceFee(Integer.valueOf(feeArr[0]).intValue());
            // 渠道费
            mPresenter.setTrenchFee(Integer.valueOf(feeArr[1]));
        }

        // 填充价格
        tvPrice.setText("￥" + mPresenter.getPrice() + "/" + mPresenter.getUnit());
        // 填充真实价格
        tvRealityPrice.setText("￥" + mPresenter.getRealityPrice() + "/" + mPresenter.getUnit());
        // 服务费
        tvServicePrice.setText("-" + mPresenter.getServiceFee() + "%");
        // 渠道费
        tvTrenchPrice.setText("-" + mPresenter.getTrenchFee() + "%");
        // 自报名的单位
        tvSelfReport.setText("元/" + mPresenter.getUnit());

    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_apply_notice;
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes this a no-op when no dialog is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerApplyNoticeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .applyNoticeModule(new ApplyNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String message) {
        // 添加loading
        dialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        // Each call replaces the dialog field, so only the newest dialog can later be hidden.
        dialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle bundle) {

        // init wx
        wxApi = WXAPIFactory.createWXAPI(mActivity, "WX_APP_ID_PLACEHOLDER", false);
        // Registration happens before sharePoster can send a share request through wxApi.
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // Both the "prcie" and "unit" keys must be present, or no extras are read at all. The
        // price text must parse as an integer, or valueOf throws.
        if (mExtras != null && mExtras.containsKey("prcie") && mExtras.containsKey("unit")) {
            // 当前UI价格
            mPresenter.setPrice(Integer.valueOf(mExtras.getString("prcie")));
            // 当前UI单位
            mPresenter.setUnit(mExtras.getString("unit"));
            // 工作id
            mPresenter.setJobId(mExtras.getString("jobId"));
            // 招聘id
            mPresenter.setRecruitId(mExtras.getString("recruitId"));
            // 用户id
            mPresenter.setUserId(mExtras.getString("userId"));
        }


        // 更新UI视图
        updatePriceViews();

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Posted to the UI thread, because sharePoster calls this outside the posted blocks.
        runOnUiThread(() -> {
            Preconditions.checkNotNull(message);
            ArmsUtils.makeText(mActivity, message);
        });
    }


    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {

        // 计算价格
        if (mPresenter.getPrice() == 0) {
            // With a zero price the typed amount is passed on as raw text. A fixed price sends "0"
            // as the self-reported price.
            mPresenter.setSelfReportPrice(etSelfReport.getText().toString());
        } else {
            mPresenter.setSelfReportPrice("0");
        }


        // Submission starts only after the user accepts sharing the image; cancel closes the
        // dialog and submits nothing.
        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("温馨提示")
                .setContentText("报名需要分享图片至朋友圈")
                .setConfirmText("继续报名")
                .showCancelButton(true)
                .setCancelText("取消报名")
                .setConfirmClickListener((sweetAlertDialog) -> {

                    // 请求上传
                    mPresenter.submitApply();

                    sweetAlertDialog.dismissWithAnimation();
                }).show();
    }

    @Override
    public void onApplySuccess() {

        // 跳转至报名成功页面
        mIntent = new Intent(mActivity, SubmitAuthenticationActivity.class);
        mBundle = new Bundle();
        mBundle.putString("type", "apply_success");
        mBundle.putString("title", "报名成功");
        mIntent.putExtras(mBundle);
        launchActivity(mIntent);
    }

    @Override
    public void sharePoster(final String imagePath) {

        // When this runs off the UI thread, the posted blocks execute later, so an exception
        // inside them is not caught by this try.
        try {
            // A usable image path leads to sharing that image to Moments. The loading dialog is
            // shown first and is closed again on each error branch below.
            runOnUiThread(() -> showLoading("正在打开微信..."));


            // An empty path leaves nothing to share, so the failure message is shown in place of
            // the share.
            if (TextUtils.isEmpty(imagePath)) {
                showMessage("报名失败，请重试");
                hideLoading();
            } else {
                // The bitmap is loaded on the calling thread; only building and sending the
                // request is posted to the UI thread.
                final Bitmap bmp = WxShareUtils.loadBitmap(imagePath);

                if (bmp == null) {
                    showMessage("报名失败，请重试");
                    hideLoading();
                } else {
                    runOnUiThread(() -> {
                        // 初始化一个 WXImageObject 对象，填充一个位图
                        WXImageObject imgObj = new WXImageObject(bmp);

                        // 初始化 WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        // 设置缩略图
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 200, true);
                        // The thumbnail is scaled from bmp before bmp is recycled, because a
                        // recycled bitmap can no longer be drawn from.
                        bmp.recycle();
                        // The helper is given a size limit of 32 * 1024 = 32768 bytes for the
                        // thumbnail data.
                        msg.thumbData = WxShareUtils.bitmapToBytes(thumbBmp, 32 * 1024);

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        //transaction 用于唯一标识一个请求
                        req.transaction = WxShareUtils.buildTransaction("img");
                        req.message = msg;
                        // The timeline scene shares to Moments rather than to a single chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        // 调用api接口，发送数据到微信
                        wxApi.sendReq(req);
                        // mark
                        DataHelper.setStringSF(mActivity, "wx_type", "wx_apply_share");
                    });


                }
            }

        } catch (Exception e) {
            showMessage("报名失败，请重试");
            hideLoading();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from WeChat resumes this activity, so the loading dialog that sharePoster
        // showed is closed here. With none on screen, hideLoading does nothing.
        hideLoading();
    }
}
