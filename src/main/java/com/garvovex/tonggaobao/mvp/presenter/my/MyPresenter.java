/*
 * Supplies the signed-in user to the profile screen, preferring the copy cached in shared
 * preferences under "user_model" and fetching from the service only when that copy is missing or
 * lacks user info. A successful fetched user replaces both the cache and the in-memory user. Event
 * bus messages tagged "home_page" trigger a reload or a silent refetch, and getUser exposes
 * whatever was last loaded.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;
import android.os.Message;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

public class MyPresenter extends BasePresenter<UserContract.UserService, UserContract.UserView> {

    private AppManager appManager;
    private Application application;
    /**
     * Null until loadUser or a successful fetch sets it; getUser returns it as is.
     */
    private UserModel user;
    public ImageLoader imageLoader;

    private RxErrorHandler rxErrorHandler;

    public MyPresenter(UserContract.UserService model, UserContract.UserView view, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 从缓存获取
     */
    public void loadUser() {

        user = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);

        // Both checks are needed: the parse may yield no object, and a parsed object may lack user
        // info.
        if (null != user && null != user.getUserInfo()) {
            mRootView.onUserLoaded();

        } else {
            // notifyView is true so the screen is told once the fetched user is stored.
            fetchUser(true);
        }
    }

    /**
     * With notifyView false, the cache and the field are refreshed without calling onUserLoaded,
     * as the 204 message does.
     */
    private void fetchUser(final boolean notifyView) {
        mModel.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserModel>(rxErrorHandler) {

                    @Override
                    public void onNext(UserModel data) {
                        handleResponse(data);
                    }

                    public void handleResponse(UserModel data) {
                        // A response without the success flag leaves the cache and the field
                        // unchanged.
                        if (data.isSuccess()) {

                            // Cached before the view is notified, so anything that reads the cache
                            // during onUserLoaded sees the new user.
                            DataHelper.setStringSF(application, "user_model", new Gson().toJson(data));

                            user = data;

                            if (notifyView) {
                                mRootView.onUserLoaded();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Keeps the default error handling and also logs the message at debug
                        // level.
                        super.onError(t);
                        LogUtils.debugInfo(t.getMessage());
                    }
                });
    }

    // 203 reloads the user (cache first), 204 refetches it without notifying the view
    @Subscriber(tag = "home_page")
    private void refreshMy(Message message) {
        if (203 == message.what) {
            loadUser();
        } else if (204 == message.what) {
            fetchUser(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public UserModel getUser() {
        return user;
    }
}
