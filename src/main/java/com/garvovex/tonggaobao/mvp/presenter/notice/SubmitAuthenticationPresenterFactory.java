package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SubmitAuthenticationPresenter on each request and keeps no instance between calls.
 */
public final class SubmitAuthenticationPresenterFactory implements b_2 {
    private final a_2<SubmitAuthenticationContract.SubmitAuthenticationContractModel> modelProvider;
    private final a_2<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * The sources are kept as given and are never checked for null. A null source surfaces as a
     * NullPointerException on the first createPresenter.
     */
    public SubmitAuthenticationPresenterFactory(a_2<SubmitAuthenticationContract.SubmitAuthenticationContractModel> modelProvider, a_2<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same as the constructor, but typed as b_2<SubmitAuthenticationPresenter>.
     */
    public static b_2<SubmitAuthenticationPresenter> create(a_2<SubmitAuthenticationContract.SubmitAuthenticationContractModel> modelProvider, a_2<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new SubmitAuthenticationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each call reads all six sources once, left to right, matching the presenter constructor's
     * order: model, view, error handler, application, image loader, app manager.
     */
    public SubmitAuthenticationPresenter createPresenter() {
        return new SubmitAuthenticationPresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
