package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces a new AuthenticationPresenter for every request. No presenter is held here.
 */
public final class AuthenticationPresenterFactory implements b_2 {
    private final a_2<AuthenticationContract.AuthenticationContractModel> modelProvider;
    private final a_2<AuthenticationContract.AuthenticationView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * No null checks are made. A missing source fails with a NullPointerException only at the
     * first createPresenter.
     */
    public AuthenticationPresenterFactory(a_2<AuthenticationContract.AuthenticationContractModel> modelProvider, a_2<AuthenticationContract.AuthenticationView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Behaves like the constructor, typed as b_2<AuthenticationPresenter>.
     */
    public static b_2<AuthenticationPresenter> create(a_2<AuthenticationContract.AuthenticationContractModel> modelProvider, a_2<AuthenticationContract.AuthenticationView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new AuthenticationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each of the six sources is read once per call, left to right, in constructor order: model,
     * view, error handler, application, image loader, app manager.
     */
    public AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
