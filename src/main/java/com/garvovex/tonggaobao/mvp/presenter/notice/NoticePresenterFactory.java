package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a fresh NoticePresenter per request. Repeated calls never return the same object.
 */
public final class NoticePresenterFactory implements b_2 {
    private final a_2<NoticeListContract.NoticeContractModel> modelProvider;
    private final a_2<NoticeListContract.NoticeView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * No source is checked for null. A NullPointerException appears only when createPresenter
     * first runs.
     */
    public NoticePresenterFactory(a_2<NoticeListContract.NoticeContractModel> modelProvider, a_2<NoticeListContract.NoticeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Works like the constructor, typed as b_2<NoticePresenter>.
     */
    public static b_2<NoticePresenter> create(a_2<NoticeListContract.NoticeContractModel> modelProvider, a_2<NoticeListContract.NoticeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new NoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each source is read once, left to right, in the order model, view, error handler,
     * application, image loader, app manager.
     */
    public NoticePresenter createPresenter() {
        return new NoticePresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
