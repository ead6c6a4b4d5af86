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

import com.jess.arms.a.a.a_2;
import com.jess.arms.base.b_2;
import com.jess.arms.c.i;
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

public class NoticeEvaluateActivity extends b_2<NoticeEvaluatePresenter> implements EvaluateContract.EvaluateView {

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
     * Replaced on every loading call, so a() can only dismiss the most recently created dialog.
     */
    private Dialog loadingDialog;
    private a_2 appComponent;

    // 页面布局
    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_notice_evaluate;
    }

    // 隐藏加载框
    @Override
    public void a() {
        // This is null until the first loading call, and a dialog that is not showing is left
        // alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 跳转页面
    @Override
    public void a(@NonNull Intent intent) {
        i.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    // 依赖注入
    @Override
    public void a(a_2 appComponent) {
        DaggerNoticeEvaluateComponent.builder()
                .appComponent(appComponent)
                .noticeEvaluateModule(new NoticeEvaluateModule(this))
                .build()
                .inject(this);
        // Kept for the confirm click handler, so injection must run before that button can be
        // tapped.
        this.appComponent = appComponent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showEvaluation(EvaluateModel data) {
        // For example, price 120 and unit 天 give "￥120/天".
        tvUnivalence.setText("￥" + data.getPrice() + "/" + data.getUnit());
        tvWorkingHours.setText(data.getDay() + data.getUnit());
        tvTotalPrices.setText(data.getMoney() + "元");
        // 评价星级
        rbScore.setRating(Float.valueOf(data.getRate()));
        tvScore.setText(data.getRate() + "分");
        tvScoreText.setText(data.getRateTxt());

        tvExtractPrice.setText(data.getPayMoney() + "元");
        tvExtractTime.setText("提取时间: " + data.getDrawAt() + "\n* 我们将尽快安排转账工作");

        // The constant comes first, so a null status takes the else branch and shows the extract
        // amount and time.
        if ("5".equals(b.getStatus())) {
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
    public void a(String text) {
        // A new dialog is made on each call, and one that is already showing is not dismissed
        // here.
        loadingDialog = LoadingDialog.getInstance().create(c, text, false);
        loadingDialog.show();
    }

    // 关闭页面
    @Override
    public void b() {
        finish();
    }

    // 初始化数据
    @Override
    public void b(Bundle savedInstanceState) {
        // Without extras, no ids or status are set and no evaluation is loaded.
        if (e_3 != null) {
            b.setRecruitId(e_3.getString("recruitId"));
            b.setJobId(e_3.getString("jobId"));
            b.setEntryId(e_3.getString("entryId"));
            b.setStatus(e_3.getString("status"));
            b.loadEvaluation();
        }

        // The listener is set even when no extras arrived.
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            d_3 = new Intent(c, WithdrawDepositActivity.class);
            f_3 = new Bundle();
            f_3.putString("recruitId", b.getRecruitId());
            f_3.putString("jobId", b.getJobId());
            f_3.putString("entryId", b.getEntryId());
            // The evaluate model is handed on as a String extra.
            String model = appComponent.g().toJson(b.getEvaluateModel());
            f_3.putString("model", model);
            d_3.putExtras(f_3);
            a(d_3);
        });
    }


    // 提示信息
    @Override
    public void b(@NonNull String message) {
        i.a(message);
        com.jess.arms.c.a_2.a(c, message);
    }
}
