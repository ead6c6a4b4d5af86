/*
 * Drives a model list screen: loadList fetches one page of models using the sinceId and page
 * cursor the screen sets, and followModel and unfollowModel send a follow or unfollow for one row.
 * Each request runs on an io thread, is retried on failure, delivers its result on the main thread
 * and is disposed with the view's lifecycle, while errors go to the injected RxErrorHandler.
 * loadList also re-reads the cached user that getUserId reports, so getUserId returns an empty
 * string until loadList has run.
 */
package com.garvovex.tonggaobao.mvp.presenter.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.ModelListModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ModelPresenter extends BasePresenter<ModelListContract.ModelListService, ModelListContract.ModelListView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    // "0" means the list is loaded from the start
    private String sinceId = "0";
    /**
     * Kept as text because it goes as-is to fetchModelList; setPage and getPage convert it to and
     * from int.
     */
    private String page = "1";

    /**
     * Cached signed-in user, parsed from shared preferences under "user_model" on every loadList;
     * null until then.
     */
    private UserModel userModel;

    public ModelPresenter(ModelListContract.ModelListService model, ModelListContract.ModelListView view
            , RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void setPage(int page) {
        // Stored as decimal text, e.g. setPage(3) stores "3", which getPage parses back to 3.
        this.page = "" + page;
    }


    public void setSinceId(String sinceId) {
        this.sinceId = sinceId;
    }

    /**
     * position and item are not sent to the service; they are handed back unchanged to
     * onModelFollowed so the view can update that row.
     */
    public void followModel(String userId, final int position, final ModelListModel.ListBean item) {
        mModel.followModel(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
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
                        // Only a response with the success flag reaches the view; otherwise
                        // nothing further happens here.
                        if (data.isSuccess()) {
                            mRootView.onModelFollowed(userId, position, item);
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the injected helpers after the base class has released its own.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Same chain as followModel but for the model's unfollowModel; success is reported through
     * onModelUnfollowed.
     */
    public void unfollowModel(String userId, final int position, final ModelListModel.ListBean item) {
        mModel.unfollowModel(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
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
                        if (data.isSuccess()) {
                            mRootView.onModelUnfollowed(userId, position, item);
                        }
                    }

                });
    }

    public int getPage() {
        // The text always holds digits here, because setPage only accepts an int and the field
        // starts as "1".
        return Integer.valueOf(page);
    }

    public String getUserId() {
        // Returns an empty string, not null, when no user or no user info has been loaded.
        return userModel != null && userModel.getUserInfo() != null ? userModel.getUserInfo().getId() : "";
    }

    public void loadList() {
        // Re-read before each request so getUserId matches the current cache; if the stored JSON
        // yields no object, userModel becomes null.
        userModel = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);

        mModel.fetchModelList(sinceId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ModelListModel>(rxErrorHandler) {

                    @Override
                    public void onNext(ModelListModel data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ModelListModel data) {
                        if (data.isSuccess()) {
                            // sinceId is read when the response arrives, not when the request went
                            // out, so the flag is true only if it is still "0" at that moment.
                            mRootView.showModelList("0".equals(sinceId), data);
                        }
                    }

                });
    }

}
