/*
 * Runs the withdrawal request screen. It takes job, recruitment and entry ids and a JSON evaluate
 * model from the extras, hands them to the presenter, and fills the bank, card and name fields
 * from the presenter's state. Tapping the bank row builds and shows a picker dialog whose wheel
 * maps the chosen bank name back to its id. Confirming copies the inputs into the presenter and
 * checks them. It shows them for review and asks the presenter to submit only after the user
 * accepts.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.DaggerWithdrawDepositComponent;
import com.garvovex.tonggaobao.di2.WithdrawDepositModule;
import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.entity.EvaluateModel;
import com.garvovex.tonggaobao.mvp.presenter.my.WithdrawDepositPresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.PickerDialogBuilder;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;

/**
 * @Description: 提现申请
 */
public class WithdrawDepositActivity extends BaseActivity<WithdrawDepositPresenter> implements ParamsContract.ParamsView {

    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_name)
    EditText etName;
    // 银行选择器
    private WheelPicker wheelPicker;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.view)
    View view;

    // 加载进度条
    private Dialog dialog;
    // 选择器布局
    private PickerDialogBuilder pickerDialog;
    // AppComponent绑定
    private AppComponent appComponent;

    /**
     * 初始化选择器的View
     */
    private void showBankPicker(View view) {

        // The wheel lives in the inflated picker layout, not in the activity, so the view passed
        // in must be the one createPickerView returned.
        wheelPicker = view.findViewById(R.id.wheel_1);
        wheelPicker.setVisibleItemCount(6);
        // Scrolling stores the matching bank id right away, but the shown bank text changes only
        // on confirm. Cancel therefore leaves the new id in the presenter while tvBank keeps its
        // old name.
        wheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            // 当前选中的值
            String currentValue = data.toString();
            // 遍历 循环

            for (String key : mPresenter.getBankMap().keySet()) {
                // The bank map goes from id to name, so the id is found by scanning for the
                // selected name. The break keeps the first match in the map's iteration order if
                // two ids share a name.
                if (currentValue.equals(mPresenter.getBankMap().get(key))) {
                    mPresenter.setBankId(key);
                    break;
                }
            }
        });
        wheelPicker.setData(mPresenter.getBankNames());
        // 初始化默认值
        String defaultValue = mPresenter.getBankNames().get(0);
        // 遍历 循环
        for (String key : mPresenter.getBankMap().keySet()) {
            // Gives the first name, where the wheel starts, its id, so confirming without
            // scrolling still picks a bank. The get(0) call above needs a non-empty name list.
            if (defaultValue.equals(mPresenter.getBankMap().get(key))) {
                mPresenter.setBankId(key);
                break;
            }
        }

        view.findViewById(R.id.tv_cancel)
                .setOnClickListener(v -> dismissPicker());
        view.findViewById(R.id.tv_confirm)
                .setOnClickListener(v -> {
                    // Only here does the label take the presenter's bank name, which is the value
                    // the confirm check tests for emptiness.
                    tvBank.setText(mPresenter.getBankName());
                    dismissPicker();
                });
    }

    /**
     * 回显银行信息
     */
    private void fillBankInfo() {
        // Reads every value from the presenter, so it shows whatever initData stored. With no
        // parsed model it shows the presenter's starting values.
        tvBank.setText(mPresenter.getBankName());
        etCard.setText(mPresenter.getCardNumber());
        etName.setText(mPresenter.getFullname());
    }


    /**
     * 推出选择器
     */
    private void dismissPicker() {
        // Null until the bank row has been tapped once.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    /**
     * 初始化选择器的View
     */
    private View createPickerView() {

        // Inflated with a null root, so layout params of the XML root are not applied; the builder
        // gets the view as its content.
        View view = getLayoutInflater().inflate(R.layout.layout_wheel_picker_dialog, null);
        // Each tap on the bank row builds and shows a new dialog and overwrites pickerDialog, so
        // dismissPicker closes only the latest one. The dialog is anchored to the bound view field
        // and is set not to close on an outside touch.
        pickerDialog = new PickerDialogBuilder(this)
                .setContentView(view)
                .setPosition(8)
                .setPadding(0)
                .setBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                .setAnchorView(this.view)
                .setShowAnimation(1, 500, new float[]{1000f, 0f})
                .setDismissAnimation(1, 500, 0, 1000f)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setOffset(0, 0)
                .setShadeColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                .show();
        return view;
    }



    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes hiding a no-op when no dialog is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerWithdrawDepositComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .withdrawDepositModule(new WithdrawDepositModule(this))
                .build()
                .inject(this);

        // Kept for initData, which parses the model with its Gson instance, so this method must
        // run before initData.
        this.appComponent = appComponent;
    }

    @Override
    public void showLoading(String message) {
        // 添加loading
        dialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        dialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without extras the presenter gets no ids or model, and the fields keep their layout
        // contents.
        if (mExtras != null) {

            mPresenter.setRecruitId(mExtras.getString("recruitId"));
            // 工作id
            mPresenter.setJobId(mExtras.getString("jobId"));
            mPresenter.setEntryId(mExtras.getString("entryId"));

            // get evaluateModel
            EvaluateModel evaluateModel = appComponent.gson()
                    .fromJson(mExtras.getString("model"), EvaluateModel.class);

            // Gson returns null for a null or empty model string, so a missing model extra skips
            // this block. fillBankInfo still runs afterwards with whatever the presenter holds.
            if (evaluateModel != null) {
                // 银行数据整合
                mPresenter.setBanks(evaluateModel.getBanks());
                // 填充银行卡号
                mPresenter.setCardNumber(evaluateModel.getBankAccount().getAccount());
                // 填充姓名
                mPresenter.setFullname(evaluateModel.getBankAccount().getFullname());
                // 填充bankId
                mPresenter.setBankId(evaluateModel.getBankAccount().getBankId());
                // 填充money
                mPresenter.setMoney(evaluateModel.getMoney());
            }


            // 填充银行信息
            fillBankInfo();
        }


    }


    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.makeText(mActivity, s);
    }


    @OnClick({R.id.bt_confirm, R.id.rl_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm: //确认信息

                // The edit texts are copied into the presenter first, so the checks and the review
                // dialog see the current input.
                mPresenter.setFullname(etName.getText().toString());
                mPresenter.setCardNumber(etCard.getText().toString());

                // Checks run in the order bank, card, name and stop at the first empty one. For
                // example, with a bank chosen and an empty card field, only the card prompt
                // appears.
                if (TextUtils.isEmpty(mPresenter.getBankName())) {
                    showMessage("请选择银行");
                } else if (TextUtils.isEmpty(mPresenter.getCardNumber())) {
                    showMessage("请输入银行卡号");
                } else if (TextUtils.isEmpty(mPresenter.getFullname())) {
                    showMessage("请输入姓名");
                } else {
                    // Nothing is submitted until the user accepts this summary of bank name, card
                    // number and name on three lines.
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("信息核对")
                            .setContentText(mPresenter.getBankName() + "\n" + mPresenter.getCardNumber() + "\n" + mPresenter.getFullname())
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setCancelText("取消")
                            .setConfirmClickListener((sDialog) -> {
                                // Name and card are read again from the presenter and are the same
                                // values the summary just showed.
                                mPresenter.submitWithdraw(
                                        mPresenter.getFullname(),
                                        mPresenter.getCardNumber()
                                );
                                sDialog.dismissWithAnimation();

                            }).show();
                }
                break;

            // Builds and shows the dialog first, then fills its wheel through the returned content
            // view.
            case R.id.rl_bank: //选择银行
                // 初始化选择器的View
                showBankPicker(createPickerView());
                break;
        }

    }


}
