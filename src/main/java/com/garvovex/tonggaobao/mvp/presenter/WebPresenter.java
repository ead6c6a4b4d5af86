package com.garvovex.tonggaobao.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract3.BaseContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the injected dependencies; this class makes no requests.
 */
public class WebPresenter extends BasePresenter<BaseContract.BaseService, BaseContract.BaseView> {
    private RxErrorHandler errorHandler;   //用于处理RXJava的错误
    private Application application;
    private c_2 imageLoader;
    private com.jess.arms.b.c_2 appManager;

    public WebPresenter(BaseContract.BaseService model, BaseContract.BaseView rootView
            , RxErrorHandler handler, Application application, c_2 imageLoader, com.jess.arms.b.c_2 appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Base cleanup runs first, then the references are dropped so the Application is no longer
     * held after teardown.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
