package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each request yields a separate NoticeDetailsPresenter. No instance is kept.
 */
public final class NoticeDetailsPresenterFactory implements b_2 {
    private final a_2<NoticeDetailsContract.NoticeDetailsContractModel> modelProvider;
    private final a_2<NoticeDetailsContract.NoticeDetailsView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * Takes the six sources as given. A null is not caught here and only fails on the first
     * createPresenter.
     */
    public NoticeDetailsPresenterFactory(a_2<NoticeDetailsContract.NoticeDetailsContractModel> modelProvider, a_2<NoticeDetailsContract.NoticeDetailsView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same result as the constructor, exposed as b_2<NoticeDetailsPresenter>.
     */
    public static b_2<NoticeDetailsPresenter> create(a_2<NoticeDetailsContract.NoticeDetailsContractModel> modelProvider, a_2<NoticeDetailsContract.NoticeDetailsView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new NoticeDetailsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Reads every source once per call, left to right: model, view, error handler, application,
     * image loader, app manager.
     */
    public NoticeDetailsPresenter createPresenter() {
        return new NoticeDetailsPresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
