/*
 * Loads one page of the user's likes using the sinceId and page cursor the screen sets. The
 * request runs on an io thread with retries and delivers on the main thread, bound to the view's
 * lifecycle. Each emitted response goes to showLikes with a flag telling whether the load started
 * from the beginning.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import com.garvovex.tonggaobao.mvp.model.entity.LikesModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyLikePresenter extends BasePresenter<LikesContract.LikesService, LikesContract.LikesView> {

    /**
     * "0" marks a load from the start; showLikes gets true while it is still "0".
     */
    private String sinceId = "0";
    private String page = "1";
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    private RxErrorHandler rxErrorHandler;

    public MyLikePresenter(LikesContract.LikesService model, LikesContract.LikesView view, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void setPage(int page) {
        // Stored as text, e.g. 4 becomes "4", which fetchLikes receives and getPage parses back.
        this.page = "" + page;
    }


    public void setSinceId(String sinceId) {
        this.sinceId = sinceId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public int getPage() {
        return Integer.valueOf(page);
    }

    public void loadLikes() {
        mModel.fetchLikes(sinceId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LikesModel>(rxErrorHandler) {

                    @Override
                    public void onNext(LikesModel data) {
                        handleResponse(data);
                    }

                    public void handleResponse(LikesModel data) {
                        // Passes the response on without checking a success flag; sinceId is read
                        // at arrival, so a setSinceId call made in between changes the flag.
                        mRootView.showLikes("0".equals(sinceId), data);
                    }

                });
    }


}
