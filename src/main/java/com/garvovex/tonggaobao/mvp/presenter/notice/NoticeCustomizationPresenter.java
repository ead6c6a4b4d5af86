/*
 * Validates a customization request (name, mobile, description) and, when every field passes,
 * submits it through the model. On a success response the user moves to a confirmation screen and
 * this screen closes. Validation stops at the first failing field, so each attempt shows at most
 * one prompt. The submit runs on an IO thread with retries and shows a loading indicator while it
 * runs. It is bound to the view's lifecycle, so it is dropped when the view goes away.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.utils.RegexUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.mvp.contract2.FormContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NoticeCustomizationPresenter extends BasePresenter<FormContract.NoticeCustomizationContractModel, FormContract.NoticeCustomizationView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public NoticeCustomizationPresenter(FormContract.NoticeCustomizationContractModel model, FormContract.NoticeCustomizationView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Checks run in this order: name present, mobile present, mobile format via
     * RegexUtils.isMobile, description present. For example, a filled name with an empty mobile
     * shows only the mobile prompt and never checks the format or the description. The activity is
     * used only as the context of the success intent.
     */
    public void submitCustomization(String name, String mobile, String description, Activity activity) {
        if (TextUtils.isEmpty(name)) {
            mRootView.showMessage("请输入姓名");
        } else if (TextUtils.isEmpty(mobile)) {
            mRootView.showMessage("请输入手机号");
        } else if (!RegexUtils.isMobile(mobile)) {
            mRootView.showMessage("请输入正确的手机号");
        } else if (TextUtils.isEmpty(description)) {
            mRootView.showMessage("请输入需求描述");
        } else {
            mModel.submitForm(name, mobile, description)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading("提交中..."))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson baseJson) {
                            // A response that is not a success shows the server's reason.
                            if (baseJson.isSuccess()) {
                                Intent intent = new Intent(activity, SubmitAuthenticationActivity.class);
                                Bundle bundle = new Bundle();
                                // The "type" and "title" extras tell the shared confirmation
                                // screen which result to show; killMyself then closes this form.
                                bundle.putString("type", "customization_success");
                                bundle.putString("title", "定制成功");
                                intent.putExtras(bundle);
                                mRootView.launchActivity(intent);
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(baseJson.getErrmsg());
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the presenter no longer refers to these objects once the view is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
