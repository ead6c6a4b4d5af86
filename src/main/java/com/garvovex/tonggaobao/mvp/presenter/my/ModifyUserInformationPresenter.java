/*
 * Submits edited profile fields to the service and, once a response arrives, copies the same
 * values into the user JSON cached in shared preferences under "user_model", then closes the
 * screen. The cache update is read, modify, write: the stored user is parsed, up to four known
 * fields are overwritten, and the whole object is serialized back.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ModifyUserInformationPresenter extends BasePresenter<SubmitContract.SubmitService, SubmitContract.SubmitView> {

    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    private RxErrorHandler rxErrorHandler;

    public ModifyUserInformationPresenter(SubmitContract.SubmitService model, SubmitContract.SubmitView view
            , RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * fields is sent through submitForm and later reused to patch the cache, so its keys must
     * match the names checked below for the cache to follow the change.
     */
    public void updateUserInformation(final Map<String, String> fields) {
        mModel.submitForm(fields)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseJson data) {
                        handleResponse(data);
                    }

                    public void handleResponse(BaseJson data) {
                        // Re-read here rather than held in a field, so the patch applies to
                        // whatever is cached when the response arrives.
                        UserModel userModel = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);

                        // Only these four keys are copied, e.g. a map holding "nickname" and
                        // "city" updates only the nickname; any absent key keeps its cached value.
                        if (fields.containsKey("fullname")) {
                            userModel.getUserInfo().setFullname(fields.get("fullname"));
                        }
                        if (fields.containsKey("mobile")) {
                            userModel.getUserInfo().setMobile(fields.get("mobile"));
                        }
                        if (fields.containsKey("wxid")) {
                            userModel.getUserInfo().setWxid(fields.get("wxid"));
                        }
                        if (fields.containsKey("nickname")) {
                            userModel.getUserInfo().setNickname(fields.get("nickname"));
                        }

                        // Written back before killMyself so the next screen that reads the cache
                        // sees the new values.
                        DataHelper.setStringSF(application, "user_model", new Gson().toJson(userModel));

                        mRootView.killMyself();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
