/*
 * Form for creating or editing a notice. It loads existing data through the presenter, using the
 * "id" extra or "0" when none is given, and fills the fields in showSendNoticeInfo. Type,
 * interview mode and unit are chosen in a wheel-picker dialog that is inflated anew on each tap,
 * and the start and end dates are chosen in a date picker. The chosen names and ids are stored in
 * the presenter, while the labels change only when the user confirms. Submitting passes the text
 * of every field, together with the activity, to the presenter's submitNotice.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.annotation.SuppressLint;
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.SendNoticeComponent;
import com.garvovex.tonggaobao.injection.notice.SendNoticeModule;
import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;
import com.garvovex.tonggaobao.mvp.model.entity.SendNoticeModel;
import com.garvovex.tonggaobao.mvp.presenter.notice.SendNoticePresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.DatePicker.CustomDatePicker;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.PickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SendNoticeActivity extends BaseActivity<SendNoticePresenter> implements SendNoticeContract.SendNoticeView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_organizer)
    EditText etOrganizer;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.view)
    View view;

    /**
     * Holds only the most recently opened picker dialog, which is the one dismissPicker closes.
     */
    private PickerDialogBuilder pickerDialog;
    /**
     * Reassigned on every open, so each field points into the latest inflated picker layout.
     */
    private WheelPicker typePicker, modePicker, unitPicker;
    private Dialog loadingDialog;
    /**
     * Produces a date, a space, then hours and minutes; the date handlers split on that space to
     * keep only the date part.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Replaced with a new picker on each date-row tap.
     */
    private CustomDatePicker datePicker;

    /**
     * 创建选择器
     */
    private View createPickerView() {

        // Inflated without a parent, since the dialog rather than the activity layout hosts it.
        View view = getLayoutInflater().inflate(R.layout.layout_wheel_picker_dialog, null);
        // Anchored to the bound R.id.view field, not to the freshly inflated view; the inflated
        // view is returned so the caller can wire the wheel and buttons after the dialog is shown.
        pickerDialog = new PickerDialogBuilder(this)
                .setContentView(view)
                .setCornerRadius(8)
                .setBorderWidth(0)
                .setBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                .setAnchorView(this.view)
                .setShowAnimation(1, 500, new float[]{1000, 0})
                .setDismissAnimation(1, 500, 0, 1000)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setOffset(0, 0)
                .setDimColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                .show();
        return view;
    }

    /**
     * 消失筛选器
     */
    private void dismissPicker() {
        // Safe to call before any picker has opened.
        if (pickerDialog != null) pickerDialog.dismiss();
    }

    /**
     * 展现类型筛选器
     */
    @SuppressLint("SetTextI18n")
    private void showTypePicker(View view) {
        typePicker = view.findViewById(R.id.wheel_1);
        typePicker.setVisibleItemCount(6);
        // Scrolling records only the type name; no type id is set here, and cancel clears the id
        // with setType(null).
        typePicker.setOnItemSelectedListener((picker, data, position) -> mPresenter.setTypeName(data.toString()));
        typePicker.setData(mPresenter.getTypeNames());
        // getTypeNames() must be non-empty. The presenter value changes as soon as the picker
        // opens; cancel sets it back to what the label shows (none while it shows the hint).
        mPresenter.setTypeName(mPresenter.getTypeNames().get(0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Cancel also clears any type id that showSendNoticeInfo loaded, and takes the name
            // back from the label.
            mPresenter.setType(null);
            mPresenter.setTypeName(tvType.getText().toString());
            dismissPicker();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The label changes only on confirm.
            tvType.setText(mPresenter.getTypeName());
            dismissPicker();
        });
    }

    /**
     * 展示模式筛选器
     */
    @SuppressLint("SetTextI18n")
    private void showModePicker(View view) {
        modePicker = view.findViewById(R.id.wheel_1);
        modePicker.setVisibleItemCount(6);
        // Same flow as the type picker, but for the interview mode: getInterviewNames() must be
        // non-empty, and cancel clears the interview id and restores the name from tvMode.
        modePicker.setOnItemSelectedListener((picker, data, position) -> mPresenter.setInterviewName(data.toString()));
        modePicker.setData(mPresenter.getInterviewNames());
        mPresenter.setInterviewName(mPresenter.getInterviewNames().get(0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mPresenter.setInterview(null);
            mPresenter.setInterviewName(tvMode.getText().toString());
            dismissPicker();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            tvMode.setText(mPresenter.getInterviewName());
            dismissPicker();
        });
    }

    /**
     * 展示单位筛选器
     */
    @SuppressLint("SetTextI18n")
    private void showUnitPicker(View view) {
        unitPicker = view.findViewById(R.id.wheel_1);
        unitPicker.setVisibleItemCount(6);
        // Same flow for the unit: getUnitNames() must be non-empty, and cancel clears the unit and
        // restores the name from tvUnit.
        unitPicker.setOnItemSelectedListener((picker, data, position) -> mPresenter.setUnitName(data.toString()));
        unitPicker.setData(mPresenter.getUnitNames());
        mPresenter.setUnitName(mPresenter.getUnitNames().get(0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mPresenter.setUnit(null);
            mPresenter.setUnitName(tvUnit.getText().toString());
            dismissPicker();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            tvUnit.setText(mPresenter.getUnitName());
            dismissPicker();
        });
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_send_notice;
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog has been shown or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData, every picker and the click handler call into.
        SendNoticeComponent.builder()
                .initialize(appComponent)
                .sendNoticeModule(new SendNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showSendNoticeInfo(SendNoticeModel model) {
        // getRecruit() must be non-null here, because every line below dereferences it.
        etTitle.setText(model.getRecruit().getTitle());
        etCity.setText(model.getRecruit().getCity());
        etOrganizer.setText(model.getRecruit().getEmployer());
        // The recruit's type value is the key used to look up the label in getTypes(); the raw
        // value is also stored in the presenter for submission.
        tvType.setText(model.getTypes().get(model.getRecruit().getType()));
        mPresenter.setType(model.getRecruit().getType());
        tvMode.setText(model.getInterviews().get(model.getRecruit().getInterview()));
        mPresenter.setInterview(model.getRecruit().getInterview());
        tvStartTime.setText(model.getRecruit().getStartDay());
        tvEndTime.setText(model.getRecruit().getEndDay());
        // Only the first job fills the post, count, price and unit fields; with no jobs those
        // fields keep their current text and no unit is set in the presenter.
        if (model.getRecruit().getJobs() != null && model.getRecruit().getJobs().size() > 0) {
            etPost.setText(model.getRecruit().getJobs().get(0).getName());
            etNum.setText(model.getRecruit().getJobs().get(0).getNum());
            etPrice.setText(model.getRecruit().getJobs().get(0).getPrice());
            tvUnit.setText(model.getRecruit().getJobs().get(0).getUnit());
            mPresenter.setUnit(model.getRecruit().getJobs().get(0).getUnit());
        }
        etDescribe.setText(model.getRecruit().getDescr());
    }

    @Override
    public void showLoading(String message) {
        // Each call creates a new dialog and overwrites the field.
        loadingDialog = LoadingDialog.getInstance().createLoadingDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no "id" extra, the string "0" is passed instead, and the form is still filled from
        // whatever the presenter returns.
        if (mExtras != null && mExtras.containsKey("id")) mPresenter.loadNotice(mExtras.getString("id"));
        else mPresenter.loadNotice("0");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @OnClick({R.id.rl_type, R.id.rl_mode, R.id.rl_start_time, R.id.rl_end_time, R.id.bt_confirm, R.id.rl_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // Each tap inflates and shows a new picker before the wheel is set up on it.
                showTypePicker(createPickerView());
                break;
            case R.id.rl_mode:
                showModePicker(createPickerView());
                break;
            case R.id.rl_unit:
                showUnitPicker(createPickerView());
                break;
            case R.id.bt_confirm:
                // Type, mode and unit are not passed here; the presenter uses the values stored
                // through its setters. Text fields are passed as they stand, empty strings
                // included.
                mPresenter.submitNotice(mActivity, etTitle.getText().toString(), etCity.getText().toString(), etOrganizer.getText().toString(), tvStartTime.getText().toString(), tvEndTime.getText().toString(), etPost.getText().toString(), etNum.getText().toString(), etPrice.getText().toString(), etDescribe.getText().toString());
                break;
            case R.id.rl_start_time:
                // The current time is both the earliest selectable value and the default when no
                // start date is shown; the latest selectable value is fixed at "2100-01-01 00:00".
                String now = dateFormat.format(new Date());
                datePicker = new CustomDatePicker(this, dateTime -> {
                    // The picker returns a date and a time; splitting on the space keeps only the
                    // date, because time selection is switched off.
                    tvStartTime.setText(dateTime.split(" ")[0]);
                }, now, "2100-01-01 00:00", this.view);
                datePicker.showSpecificTime(false);
                datePicker.setIsLoop(true);
                String startTime = tvStartTime.getText().toString();
                // An empty label opens the picker at today's date; otherwise it opens at the date
                // shown, which may be whatever getStartDay() returned.
                if (TextUtils.isEmpty(startTime)) datePicker.show(now.split(" ")[0]);
                else datePicker.show(startTime);
                break;
            case R.id.rl_end_time:
                // The earliest bound is now, not the chosen start date, so this picker accepts an
                // end date before the start date.
                String nowEnd = dateFormat.format(new Date());
                datePicker = new CustomDatePicker(this, dateTime -> {
                    tvEndTime.setText(dateTime.split(" ")[0]);
                }, nowEnd, "2100-01-01 00:00", this.view);
                datePicker.showSpecificTime(false);
                datePicker.setIsLoop(true);
                String endTime = tvEndTime.getText().toString();
                // Opens at today's date when the end label is empty, otherwise at the date already
                // shown.
                if (TextUtils.isEmpty(endTime)) datePicker.show(nowEnd.split(" ")[0]);
                else datePicker.show(endTime);
                break;
            default:
                break;
        }
    }
}
