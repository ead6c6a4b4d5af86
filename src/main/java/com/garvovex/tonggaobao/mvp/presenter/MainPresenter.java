/*
 * Presenter for the main screen's sign-in and logout actions. loadSignInStatus and
 * claimSignInReward each make one model request and hand a successful SignInModel to the view.
 * logout first reads the push registration ID through JPushInterface, using the Application, and
 * then sends it to the model's logout. Every request is observed on the main thread, hides loading
 * when it ends, is tied to the view lifecycle and routes errors to the shared RxErrorHandler. All
 * of them therefore need the fields set by the constructor and not yet cleared by onDestroy.
 */
package com.garvovex.tonggaobao.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainPresenter extends BasePresenter<SignInContract.SignInService, SignInContract.SignInView> {
    private RxErrorHandler errorHandler;   //用于处理RXJava的错误
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * BasePresenter keeps the sign-in service and view, reached below as mModel and mRootView; the
     * rest are stored here.
     */
    public MainPresenter(SignInContract.SignInService model, SignInContract.SignInView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. After the fields are nulled, logout has no Application to read
        // the registration ID with.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //请求签到信息
    public void loadSignInStatus() {
        // This request shows no loading on subscribe, but doFinally still calls hideLoading when
        // it completes, fails or is disposed. It is retried up to 3 times, 2 seconds apart, on the
        // io scheduler.
        mModel.fetchSignInInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SignInModel>(errorHandler) {
                    @Override
                    public void onNext(SignInModel t) {
                        // Unsuccessful responses are dropped with no view call.
                        if (t.isSuccess()) {
                            mRootView.showSignInInfo(t);
                        }
                    }
                });
    }

    //装载用户签到信息
    public void claimSignInReward() {
        // The later subscribeOn puts doOnSubscribe, and so showLoading, on the main thread, while
        // the fetch keeps the io scheduler set first. Because showLoading sits below retryWhen, it
        // runs once per call even when the fetch is retried.
        mModel.fetchSignInReward()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SignInModel>(errorHandler) {
                    @Override
                    public void onNext(SignInModel t) {
                        if (t.isSuccess()) {
                            // Only a successful reward response reaches the view; anything else
                            // just ends with loading hidden.
                            mRootView.showSignInResult(t);
                        }
                    }
                });
    }

    //退出登录
    public void logout() {
        // The Application supplies the context for the registration-ID lookup.
        String jpushID = JPushInterface.getRegistrationID(application);
        // With no registration ID it is read once more; still none sends nothing and says so.
        if (TextUtils.isEmpty(jpushID)) {
            jpushID = JPushInterface.getRegistrationID(application);
        }
        if (TextUtils.isEmpty(jpushID)) {
            mRootView.showMessage("退出登录失败");
        } else {
            // Retries resend the same registration ID. onLogoutDone runs only when the BaseJson
            // reports success.
            mModel.logout(jpushID)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading("正在退出登录..."))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson t) {
                            if (t.isSuccess()) {
                                mRootView.onLogoutDone();
                            }
                        }
                    });
        }
    }
}
