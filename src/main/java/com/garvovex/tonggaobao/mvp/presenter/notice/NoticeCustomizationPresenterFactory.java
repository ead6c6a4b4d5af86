package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract.notice.NoticeCustomizationContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hands out a new NoticeCustomizationPresenter on each request. Nothing is reused between calls.
 */
public final class NoticeCustomizationPresenterFactory implements b_2 {
    private final a_2<NoticeCustomizationContract.NoticeCustomizationContractModel> modelProvider;
    private final a_2<NoticeCustomizationContract.NoticeCustomizationView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * The sources are stored as passed, without a null check. A null one raises a
     * NullPointerException only when the first presenter is built.
     */
    public NoticeCustomizationPresenterFactory(a_2<NoticeCustomizationContract.NoticeCustomizationContractModel> modelProvider, a_2<NoticeCustomizationContract.NoticeCustomizationView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Identical to calling the constructor, but typed as b_2<NoticeCustomizationPresenter>.
     */
    public static b_2<NoticeCustomizationPresenter> create(a_2<NoticeCustomizationContract.NoticeCustomizationContractModel> modelProvider, a_2<NoticeCustomizationContract.NoticeCustomizationView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new NoticeCustomizationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The six sources are each read once, left to right, in the order model, view, error handler,
     * application, image loader, app manager.
     */
    public NoticeCustomizationPresenter createPresenter() {
        return new NoticeCustomizationPresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
