/*
 * Runs a two-step WeChat login. First, an auth code arriving on the event bus is exchanged,
 * together with the push registration ID, for a token. Second, the user profile is fetched and
 * stored. Each step runs its request on an IO thread, shows and hides the loading view on the main
 * thread, and is bound to the view's lifecycle. Results are saved through DataHelper under fixed
 * keys, and only a successful profile fetch moves the user on and finishes the view.
 */
package com.garvovex.tonggaobao.mvp.presenter.login;

import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.model.entity.LoginModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

public class WXLoginActivityPresenter extends BasePresenter<LoginContract.LoginService, LoginContract.LoginView> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public WXLoginActivityPresenter(LoginContract.LoginService model, LoginContract.LoginView rootView, RxErrorHandler handler,
                                    Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Receives event-bus messages posted with tag "login". Only what 300 is acted on, and the
     * string form of its obj is used as the WeChat auth code.
     */
    @Subscriber(tag = "login")
    private void wxLogin(Message msg) {
        switch (msg.what) {
            case 300:
                // toString is called on msg.obj directly, so a message with what 300 must carry a
                // non-null obj.
                loginWithRegistrationId(msg.obj.toString());
                break;
            default:
                break;
        }
    }

    private void loginWithRegistrationId(String code) {
        String rid = JPushInterface.getRegistrationID(mApplication);
        if (TextUtils.isEmpty(rid)) {
            // no registration ID yet: query it again; still none fails the login
            rid = JPushInterface.getRegistrationID(mApplication);
        }
        // With no registration ID, no request is sent at all. The view shows the same error text
        // used when the server rejects the login.
        if (TextUtils.isEmpty(rid)) {
            mRootView.showError("登录失败");
        } else {
            mModel.login(code, rid)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(1, 2))
                    .doOnSubscribe(disposable -> {
                        // This callback runs on the main thread because of the later
                        // subscribeOn(mainThread), while the login call itself stays on the IO
                        // scheduler.
                        mRootView.showLoading("登录中...");
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(mErrorHandler) {

                        public void handleLogin(LoginModel o) {
                            if (o.isSuccess()) {
                                // All four keys are written before the profile is fetched, so a
                                // failed profile fetch leaves is_login true and the token saved.
                                // is_new and fee are stored in string form.
                                DataHelper.setBooleanSF(mApplication, "is_login", true);
                                DataHelper.setStringSF(mApplication, "token", o.getUserInfo().getToken());
                                DataHelper.setStringSF(mApplication, "is_new", o.getIsNew() + "");
                                DataHelper.setStringSF(mApplication, "fee", o.getFee().toString());
                                // Passing false makes a successful profile fetch open
                                // MainActivity.
                                fetchUserInfo(false);
                            } else {
                                mRootView.showError("登录失败");
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            handleLogin((LoginModel) o);
                        }
                    });
        }
    }

    /**
     * With alreadyLoggedIn false, MainActivity is opened. With true, that step is skipped and code
     * 203 is sent with tag "home_page" instead. Both paths finish the view on success. On failure the
     * view stays open and shows an error.
     */
    public void fetchUserInfo(boolean alreadyLoggedIn) {
        // Retries up to 3 times, 2 seconds apart, before the failure reaches onError.
        mModel.fetchUser()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading("登录中...");
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the RxErrorHandler first; its
                        // message is then written to the debug log.
                        super.onError(t);
                        LogUtils.debugInfo(t.getMessage());
                    }

                    public void handleUserInfo(UserModel o) {
                        if (o.isSuccess()) {
                            // Serializes the whole UserModel with a new Gson into the user_model
                            // key, replacing any earlier value.
                            DataHelper.setStringSF(mApplication, "user_model",
                                    new Gson().toJson(o));
                            if (!alreadyLoggedIn) {
                                mRootView.startActivity(new Intent(mApplication, com.garvovex.tonggaobao.mvp.ui.activity.MainActivity.class));
                            } else {
                                ArmsUtils.postMessage("home_page", 203, "");
                            }
                            // Reached on both branches, so a successful fetch always closes this
                            // view.
                            mRootView.finish();
                        } else {
                            mRootView.showError("登录失败");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Raw subscriber: the emission is cast to UserModel before it is handled.
                        handleUserInfo((UserModel) o);
                    }
                });
    }
}
