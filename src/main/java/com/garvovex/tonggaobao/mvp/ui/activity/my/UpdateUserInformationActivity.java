/*
 * Shows the user's profile rows and lets each one be edited. A row click goes through
 * onViewClicked. Nickname and mobile open ModifyUserInformationActivity with a type, a title and
 * the current value, and the avatar row asks the presenter to check camera permission. Gender and
 * region open bottom sheets built by PickerDialogBuilder; a choice there is written into the
 * presenter, shown in its row and sent through updateUserInfo as a one-key map. The region sheet
 * keeps three cascading wheels in step with the presenter's province, city and district, and the
 * dialog field holds whichever sheet was built last.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.UpdateUserInformationComponent;
import com.garvovex.tonggaobao.di2.UpdateUserInformationModule;
import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateUserInformationPresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.PickerDialogBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class UpdateUserInformationActivity extends BaseActivity<UpdateUserInformationPresenter> implements UploadContract.UploadView, WheelPicker.OnItemSelectedListener {


    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_area)
    TextView tvUserArea;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    /**
     * Parent view handed to every PickerDialogBuilder this activity builds.
     */
    @BindView(R.id.view)
    View view;

    private WheelPicker provincePicker;
    private WheelPicker cityPicker;
    private WheelPicker areaPicker;
    /**
     * The sheet built last by showLoading, createAreaPicker or showSexDialog; each of them
     * overwrites it, and dismissDialog acts on this reference only.
     */
    private PickerDialogBuilder dialog;
    private Dialog progressDialog;
    /**
     * One map reused for every update: it is cleared before each put, so when it is passed to
     * updateUserInfo it holds exactly one key, "gender" or "region".
     */
    private Map<String, String> updateParams = new HashMap<>();

    RxPermissions rxPermissions;

    /**
     * Only supplies the layout id; field lookup happens in the ButterKnife binding class.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_user_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before showUserInfo, which fills every row from the presenter's getters.
        mPresenter.loadUserModel();
        showUserInfo();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module that holds this
        // activity as the view, then injects this activity.
        UpdateUserInformationComponent
                .builder()
                .appComponent(appComponent)
                .updateUserInformationModule(new UpdateUserInformationModule(this))
                .build()
                .inject(this);
    }

    /**
     * 展示【打开相机，从相册中选取】
     */
    @Override
    public void showLoading() {
        // Reuses the two-button layout without relabelling it. The first button asks the presenter
        // to take a photo and the second to pick an image, and each closes the sheet after making
        // that request.
        View view;
        view = getLayoutInflater().inflate(R.layout.layout_two_dialog, null);

        // The title is hidden and the content is shown. The sheet slides over 500 ms, from offset
        // 1000 to 0 on show and from 0 to 1000 on dismiss.
        dialog = new PickerDialogBuilder(this)
                .setContentView(view)
                .setTitleVisibility(View.GONE)
                .setContentVisibility(View.VISIBLE)
                .setBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                .setParentView(UpdateUserInformationActivity.this.view)
                .setShowAnimation(1, 500, new float[]{1000, 0})
                .setDismissAnimation(1, 500, new float[]{0, 1000})
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setOffset(0, 0)
                .setDimColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                .show();

        view.findViewById(R.id.tv_one).setOnClickListener(v -> {
            mPresenter.takePhoto();
            dismissDialog();
        });
        view.findViewById(R.id.tv_two).setOnClickListener(v -> {
            mPresenter.pickImage();
            dismissDialog();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
    }


    @Override
    public void showProgress(String message) {
        // A new dialog is created on every call, and dismissProgress only dismisses the one
        // created last.
        progressDialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        // The guard makes dismissProgress harmless before any showProgress call and when called
        // twice.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showAvatar(String url) {
        // Loads the given avatar into the round image view, with the default image shown while
        // loading and on failure.
        mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(url)
                .placeholder(R.mipmap.iv_default)
                .errorPic(R.mipmap.iv_default)
                .transformation(new CropCircleTransformation())
                .imageView(ivUserAvatar)
                .build());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is made.
        checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public void showNickname(String nickname) {
        tvUserNickName.setText(nickname);
    }

    @Override
    public void showMobile(String mobile) {
        tvUserMobile.setText(mobile);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    /**
     * Fills all five rows from the presenter in one pass; the avatar uses the same circle crop and
     * default image as showAvatar.
     */
    private void showUserInfo() {
        mPresenter.imageLoader.loadImage(mActivity, ImageConfigImpl.builder().url(mPresenter.getAvatarUrl())
                .placeholder(R.mipmap.iv_default)
                .errorPic(R.mipmap.iv_default)
                .transformation(new CropCircleTransformation())
                .imageView(ivUserAvatar)
                .build());

        tvUserSex.setText(mPresenter.getGender());
        tvUserNickName.setText(mPresenter.getNickname());
        tvUserArea.setText(mPresenter.getRegionText());
        tvUserMobile.setText(mPresenter.getMobile());
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here rather than inside ArmsUtils.startActivity.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        checkNotNull(intent);
        // Unlike launchActivity, this starts from this activity, so the result comes back through
        // onActivityResult below.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as its Activity reference.
        return this;
    }

    @OnClick({R.id.rl_user_avatar, R.id.rl_user_nick_name, R.id.rl_user_area, R.id.rl_user_sex, R.id.rl_user_mobile})
    public void onViewClicked(View view) {
        // Dispatches on the clicked row's id; any id other than the five bound rows falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.rl_user_avatar:
                mPresenter.checkCameraPermission();
                break;
            case R.id.rl_user_nick_name:
                // The row's current text becomes default_value so the edit page can prefill it.
                // For example, the nickname row sends type "user_nick_name" with title 昵称.
                openModifyPage("user_nick_name", "昵称", tvUserNickName.getText().toString());
                break;
            case R.id.rl_user_area:
                // createAreaPicker must run first: it shows the sheet and returns the inflated
                // view whose wheels initAreaPicker then looks up and fills.
                initAreaPicker(createAreaPicker());
                break;
            case R.id.rl_user_sex:
                showSexDialog();
                break;
            case R.id.rl_user_mobile:
                openModifyPage("user_mobile", "手机号", tvUserMobile.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter receives results for requests it started through
        // launchActivityForResult.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Packs type, title and default_value into the extras and goes through launchActivity, so the
     * null check applies; no result is requested.
     */
    private void openModifyPage(String type, String title, String defaultValue) {
        Intent intent = new Intent(this, ModifyUserInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("default_value", defaultValue);
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    /**
     * 创建地区选择对话框
     */
    private View createAreaPicker() {
        // Shows the wheel sheet with the same builder settings as the other sheets and returns its
        // content view. The wheels are still empty when the sheet appears, until the caller fills
        // them.
        View view;
        view = getLayoutInflater().inflate(R.layout.layout_wheel_picker_dialog, null);

        //设置Dialog显示
        dialog = new PickerDialogBuilder(this)
                .setContentView(view)
                .setTitleVisibility(View.GONE)
                .setContentVisibility(View.VISIBLE)
                .setBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                .setParentView(UpdateUserInformationActivity.this.view)
                .setShowAnimation(1, 500, new float[]{1000, 0})
                .setDismissAnimation(1, 500, new float[]{0, 1000})
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setOffset(0, 0)
                .setDimColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                .show();
        return view;
    }

    /**
     * 展示【男，女】
     */
    private void showSexDialog() {
        // Labels the shared two-button layout with the two gender values. Choosing one sets it on
        // the presenter, shows it in the row, sends it as the only update field and closes the
        // sheet.
        View view;
        view = getLayoutInflater().inflate(R.layout.layout_two_dialog, null);

        //设置Dialog显示
                dialog = new PickerDialogBuilder(this)
                        .setContentView(view)
                        .setTitleVisibility(View.GONE)
                        .setContentVisibility(View.VISIBLE)
                        .setBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                        .setParentView(UpdateUserInformationActivity.this.view)
                        .setShowAnimation(1, 500, new float[]{1000, 0})
                        .setDismissAnimation(1, 500, new float[]{0, 1000})
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .setOffset(0, 0)
                        .setDimColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                        .show();

        ((TextView) view.findViewById(R.id.tv_one)).setText("男");
        ((TextView) view.findViewById(R.id.tv_two)).setText("女");

        view.findViewById(R.id.tv_one).setOnClickListener(v -> {
            mPresenter.setGender("男");
            // The row shows the value read back from the presenter, not the literal, so it matches
            // what the presenter stores.
            tvUserSex.setText(mPresenter.getGender());
            updateParams.clear();
            updateParams.put("gender", mPresenter.getGender());
            mPresenter.updateUserInfo(updateParams);
            dismissDialog();
        });
        view.findViewById(R.id.tv_two).setOnClickListener(v -> {
            mPresenter.setGender("女");
            tvUserSex.setText(mPresenter.getGender());
            updateParams.clear();
            updateParams.put("gender", mPresenter.getGender());
            mPresenter.updateUserInfo(updateParams);
            dismissDialog();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissDialog();
        });
    }

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        // Null before the first sheet is built. After that it points at the last sheet, so an
        // older sheet is not dismissed here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Makes this activity the listener of all three wheels and seeds them with the first province,
     * its first city and that city's first district, storing each in the presenter. The province
     * list must be non-empty, because get(0) is called on it without a check.
     */
    private void initAreaPicker(View view) {
        provincePicker = view.findViewById(R.id.wheel_1);
        cityPicker = view.findViewById(R.id.wheel_2);
        areaPicker = view.findViewById(R.id.wheel_3);

        // Wheels two and three are made visible, since this picker always uses all three levels.
        cityPicker.setVisibility(View.VISIBLE);
        areaPicker.setVisibility(View.VISIBLE);

        provincePicker.setVisibleItemCount(6);
        cityPicker.setVisibleItemCount(6);
        areaPicker.setVisibleItemCount(6);

        provincePicker.setOnItemSelectedListener(this);
        cityPicker.setOnItemSelectedListener(this);
        areaPicker.setOnItemSelectedListener(this);

        provincePicker.setData(mPresenter.getProvinceList());
        mPresenter.setProvince(mPresenter.getProvinceList().get(0));

        // For example, if the first province maps to cities [A, B] and A maps to districts [x, y],
        // the presenter ends at that province, A and x. A missing or empty list gives its wheel an
        // empty list instead.
        List<String> cityList = mPresenter.getCityMap().get(mPresenter.getProvince());
        if (cityList != null && cityList.size() > 0) {
            cityPicker.setData(cityList);
            mPresenter.setCity(cityList.get(0));

            List<String> districtList = mPresenter.getDistrictMap().get(mPresenter.getCity());
            if (districtList != null && districtList.size() > 0) {
                areaPicker.setData(districtList);
                mPresenter.setDistrict(districtList.get(0));
            } else {
                List<String> list = new ArrayList<>();
                areaPicker.setData(list);
            }
        } else {
            List<String> list = new ArrayList<>();
            cityPicker.setData(list);
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissDialog();
        });

        // Confirm sends the presenter's region text as the wheel callbacks left it. Cancel leaves
        // the row and the server unchanged, but the presenter keeps the wheel choices.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            tvUserArea.setText(mPresenter.getRegionText());
            updateParams.clear();
            updateParams.put("region", mPresenter.getRegionText());
            mPresenter.updateUserInfo(updateParams);
            dismissDialog();
        });
    }

    /**
     * Keeps the cascade consistent. A change on a higher wheel refills every lower wheel and
     * resets each lower presenter value to that list's first entry, or to "" when the list is
     * missing or empty.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object item, int position) {
        if (picker == provincePicker) {
            mPresenter.setProvince(item.toString());
            List<String> cityList = mPresenter.getCityMap().get(item.toString());
            if (cityList != null && cityList.size() > 0) {
                cityPicker.setData(cityList);
                mPresenter.setCity(cityList.get(0));

                List<String> districtList = mPresenter.getDistrictMap().get(mPresenter.getCity());
                if (districtList != null && districtList.size() > 0) {
                    mPresenter.setDistrict(districtList.get(0));
                    areaPicker.setData(districtList);
                } else {
                    List<String> list = new ArrayList<>();
                    areaPicker.setData(list);
                    mPresenter.setDistrict("");
                }
            } else {
                List<String> list = new ArrayList<>();
                cityPicker.setData(list);
                areaPicker.setData(list);
                mPresenter.setCity("");
                mPresenter.setDistrict("");
            }
            // Scrolling both lower wheels to position 0 makes the shown items match the first
            // entries just stored in the presenter.
            cityPicker.setSelectedItemPosition(0);
            areaPicker.setSelectedItemPosition(0);
        } else if (picker == cityPicker) {
            // A city change leaves the province alone and only refills the district wheel.
            mPresenter.setCity(item.toString());
            List<String> districtList = mPresenter.getDistrictMap()
                    .get(item.toString());
            if (districtList != null && districtList.size() > 0) {
                mPresenter.setDistrict(districtList.get(0));
                areaPicker.setData(districtList);
            } else {
                List<String> list = new ArrayList<>();
                areaPicker.setData(list);
                mPresenter.setDistrict("");
            }
            areaPicker.setSelectedItemPosition(0);
        } else if (picker == areaPicker) {
            // The district wheel has no wheels below it, so only the presenter value changes.
            mPresenter.setDistrict(item.toString());
        }
    }
}
