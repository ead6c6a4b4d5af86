/*
 * Presenter for a web screen. It keeps the error handler, Application, image loader and app
 * manager it is built with and drops them in onDestroy. It defines no requests, so its other
 * behavior comes from BasePresenter.
 */
package com.garvovex.tonggaobao.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract3.BaseContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WebPresenter extends BasePresenter<BaseContract.BaseService, BaseContract.BaseView> {
    private RxErrorHandler errorHandler;   //用于处理RXJava的错误
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public WebPresenter(BaseContract.BaseService model, BaseContract.BaseView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Base teardown runs first, then the four fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
