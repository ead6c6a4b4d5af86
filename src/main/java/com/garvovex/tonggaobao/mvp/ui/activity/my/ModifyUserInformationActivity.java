/*
 * Edits one user field, chosen by the type extra (name, mobile, WeChat id or nickname), with the
 * text prefilled from default_value. Pressing back is the save action. An empty entry shows a
 * prompt and stays open, and an unchanged entry just closes. A changed entry posts a
 * modify_user_information message with a code for its field and sends a one-entry parameter map to
 * the presenter's updateUserInformation. A mobile number must pass RegexUtils.isMobile before
 * either step.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RegexUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.ModifyUserInformationComponent;
import com.garvovex.tonggaobao.di2.ModifyUserInformationModule;
import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import com.garvovex.tonggaobao.mvp.presenter.my.ModifyUserInformationPresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户信息
 */
public class ModifyUserInformationActivity extends BaseActivity<ModifyUserInformationPresenter> implements SubmitContract.SubmitView {

    @BindView(R.id.et_update)
    EditText etUpdate;
    /**
     * Set from the type extra in initData. Both switches use it to pick the hint, the input type
     * and the server parameter name.
     */
    private String infoType;
    /**
     * Prefills the editor, and is compared against the text on back so that an unchanged value
     * closes without a request.
     */
    private String defaultValue;


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_modify_user_information;
    }

    private Dialog loadingDialog;

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ModifyUserInformationComponent.builder().appComponent(appComponent).modifyUserInformationModule(new ModifyUserInformationModule(this)).build().inject(this);

    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().create(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without extras there is no field to edit, so the screen closes at once.
        if (mExtras == null) {
            killMyself();
            return;
        }
        infoType = mExtras.getString("type");
        defaultValue = mExtras.getString("default_value");
        if (!TextUtils.isEmpty(defaultValue))
            etUpdate.setText(defaultValue);
        // An unrecognised type keeps the default hint and input type. On back, such a type matches
        // no case, so nothing is sent and the screen stays open.
        switch (infoType) {
            case "user_name"://姓名
                etUpdate.setHint("请输入姓名");
                break;
            case "user_mobile"://手机号
                etUpdate.setHint("请输入手机号");
                // The mobile field switches to numeric input.
                etUpdate.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "user_weixin"://微信号
                etUpdate.setHint("请输入微信号");
                break;
            case "user_nick_name"://昵称
                etUpdate.setHint("请输入昵称");
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the text is read, so that the message or the close that
        // follows is not covered by it.
        KeyboardUtils.hideSoftInput(mActivity, etUpdate);
        String updateContent = etUpdate.getText().toString();
        // super.onBackPressed is never called here. In each branch the activity stays open unless
        // killMyself runs, or unless the presenter closes it.
        if (TextUtils.isEmpty(updateContent)) {
            showMessage("请输入内容");
        } else if (updateContent.equals(defaultValue)) {
            killMyself();
        } else {
            // The map carries one entry named after the server field: fullname, mobile, wxid or
            // nickname.
            Map<String, String> params = new HashMap<>();
            switch (infoType) {
                case "user_name"://姓名
                    // The codes 100 to 103 tell apart name, mobile, WeChat id and nickname in the
                    // posted message. The message is posted before the update request is sent.
                    ArmsUtils.postMessage("modify_user_information", 100, updateContent);
                    params.clear();
                    params.put("fullname", updateContent);
                    mPresenter.updateUserInformation(params);
                    break;
                case "user_mobile"://手机号
                    // An invalid number only shows a message. Nothing is posted or sent, and the
                    // screen stays open for correction.
                    if (RegexUtils.isMobile(updateContent)) {
                        ArmsUtils.postMessage("modify_user_information", 101, updateContent);
                        params.clear();
                        params.put("mobile", updateContent);
                        mPresenter.updateUserInformation(params);
                    } else showMessage("请输入正确的手机号");
                    break;
                case "user_weixin"://微信号
                    ArmsUtils.postMessage("modify_user_information", 102, updateContent);
                    params.clear();
                    params.put("wxid", updateContent);
                    mPresenter.updateUserInformation(params);
                    break;
                case "user_nick_name"://昵称
                    ArmsUtils.postMessage("modify_user_information", 103, updateContent);
                    params.clear();
                    params.put("nickname", updateContent);
                    mPresenter.updateUserInformation(params);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
