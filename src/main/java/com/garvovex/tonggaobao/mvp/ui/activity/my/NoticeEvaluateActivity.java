/*
 * Shows the evaluation and payment summary for one job entry and lets the user go on to a
 * withdrawal screen. initData copies four ids and a status from the launch extras into the
 * presenter and asks it to load the evaluation. showEvaluation fills the bound views from an
 * EvaluateModel and picks which payout block is visible from the stored status. The confirm button
 * forwards the ids and the presenter's model, as JSON, to WithdrawDepositActivity.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.my.DaggerNoticeEvaluateComponent;
import com.garvovex.tonggaobao.di2.NoticeEvaluateModule;
import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.garvovex.tonggaobao.mvp.model.entity.EvaluateModel;
import com.garvovex.tonggaobao.mvp.presenter.my.NoticeEvaluatePresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

/**
 * describe   通知评价
 */

public class NoticeEvaluateActivity extends BaseActivity<NoticeEvaluatePresenter> implements EvaluateContract.EvaluateView {

    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_text)
    TextView tvScoreText;
    @BindView(R.id.tv_univalence)
    TextView tvUnivalence;
    @BindView(R.id.tv_working_hours)
    TextView tvWorkingHours;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.ll_setout_extract)
    LinearLayout llSetoutExtract;
    @BindView(R.id.tv_extract_price)
    TextView tvExtractPrice;
    @BindView(R.id.tv_extract_time)
    TextView tvExtractTime;

    /**
     * Replaced on every loading call, so hideLoading() can only dismiss the most recently created dialog.
     */
    private Dialog loadingDialog;
    /**
     * Kept from setupActivityComponent so the confirm click can reach the app-wide Gson; it is
     * null until that method runs.
     */
    private AppComponent appComponent;

    // 页面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_notice_evaluate;
    }

    // 隐藏加载框
    @Override
    public void hideLoading() {
        // The null check covers a hide before any showLoading, and isShowing keeps a dialog that
        // is already gone from being dismissed again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 跳转页面
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent instead of passing it on to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    // 依赖注入
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's Dagger component with a module that holds this activity as the
        // view, then injects into this activity.
        DaggerNoticeEvaluateComponent.builder()
                .appComponent(appComponent)
                .noticeEvaluateModule(new NoticeEvaluateModule(this))
                .build()
                .inject(this);
        this.appComponent = appComponent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showEvaluation(EvaluateModel data) {
        // Values are joined as plain text with no formatting, so price 120, unit "day", day 3 and
        // money 360 show "￥120/day", "3day" and "360元".
        tvUnivalence.setText("￥" + data.getPrice() + "/" + data.getUnit());
        tvWorkingHours.setText(data.getDay() + data.getUnit());
        tvTotalPrices.setText(data.getMoney() + "元");
        // 评价星级
        rbScore.setRating(Float.valueOf(data.getRate()));
        // The rate is parsed as a float for the stars and also shown as text, so "4.5" sets a
        // rating of 4.5 and shows "4.5分".
        tvScore.setText(data.getRate() + "分");
        tvScoreText.setText(data.getRateTxt());

        tvExtractPrice.setText(data.getPayMoney() + "元");
        // Price and time are filled in even when the status check below hides them.
        tvExtractTime.setText("提取时间: " + data.getDrawAt() + "\n* 我们将尽快安排转账工作");

        // Comparing from the literal keeps a null status out of trouble, since null falls to the
        // else branch; status "5" shows llSetoutExtract and hides the price and time, and any
        // other status does the opposite.
        if ("5".equals(mPresenter.getStatus())) {
            // 不可提取
            llSetoutExtract.setVisibility(View.VISIBLE);
            tvExtractPrice.setVisibility(View.GONE);
            tvExtractTime.setVisibility(View.GONE);
        } else {
            llSetoutExtract.setVisibility(View.GONE);
            tvExtractPrice.setVisibility(View.VISIBLE);
            tvExtractTime.setVisibility(View.VISIBLE);
        }
    }

    // 显示加载框
    @Override
    public void showLoading(String text) {
        loadingDialog = LoadingDialog.getInstance().create(mActivity, text, false);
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
        // Without extras no ids reach the presenter and no evaluation is loaded.
        if (mExtras != null) {
            mPresenter.setRecruitId(mExtras.getString("recruitId"));
            mPresenter.setJobId(mExtras.getString("jobId"));
            mPresenter.setEntryId(mExtras.getString("entryId"));
            mPresenter.setStatus(mExtras.getString("status"));
            // Loading starts only after all four values are set.
            mPresenter.loadEvaluation();
        }

        // The listener is set whether or not extras were present; bt_confirm is looked up directly
        // rather than bound as a field.
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            // Status is not forwarded; only the three ids and the model go on.
            mIntent = new Intent(mActivity, WithdrawDepositActivity.class);
            mBundle = new Bundle();
            mBundle.putString("recruitId", mPresenter.getRecruitId());
            mBundle.putString("jobId", mPresenter.getJobId());
            mBundle.putString("entryId", mPresenter.getEntryId());
            // The model is serialized with the app's Gson so it fits in a string extra; if the
            // presenter holds no model yet, Gson writes the text null.
            String model = appComponent.gson().toJson(mPresenter.getEvaluateModel());
            mBundle.putString("model", model);
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        });
    }


    // 提示信息
    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before handing it to ArmsUtils for display.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }
}
