/*
 * A presenter that passes its model and view to BasePresenter and keeps four more injected objects
 * in its own fields: an error handler, the application, an image loader and an app manager. These
 * fields stay set from construction until onDestroy, which clears them after the base cleanup.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SubmitAuthenticationPresenter extends BasePresenter<SubmitAuthenticationContract.SubmitAuthenticationContractModel, SubmitAuthenticationContract.SubmitAuthenticationView> {
    /**
     * Declared non-final so that onDestroy can reset each of these references to null.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The parameter order here must match the arguments
     * SubmitAuthenticationPresenterFactory.createPresenter passes; Java requires the super call to
     * come before the field assignments.
     */
    public SubmitAuthenticationPresenter(SubmitAuthenticationContract.SubmitAuthenticationContractModel model, SubmitAuthenticationContract.SubmitAuthenticationView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    // Drops the injected references.
    @Override
    public void onDestroy() {
        // The base class's onDestroy() runs first. Once this method returns, all four fields below are
        // null, so no later call may rely on them.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
