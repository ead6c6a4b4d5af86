package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract.notice.NoticeRequirementsContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives a new NoticeRequirementsPresenter for every request. No instance is cached across calls.
 */
public final class NoticeRequirementsPresenterFactory implements b_2 {
    private final a_2<NoticeRequirementsContract.NoticeRequirementsContractModel> modelProvider;
    private final a_2<NoticeRequirementsContract.NoticeRequirementsView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * The six sources are kept without any check. A null one fails with a NullPointerException
     * only when a presenter is first built.
     */
    public NoticeRequirementsPresenterFactory(a_2<NoticeRequirementsContract.NoticeRequirementsContractModel> modelProvider, a_2<NoticeRequirementsContract.NoticeRequirementsView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same as the constructor, but typed as b_2<NoticeRequirementsPresenter>.
     */
    public static b_2<NoticeRequirementsPresenter> create(a_2<NoticeRequirementsContract.NoticeRequirementsContractModel> modelProvider, a_2<NoticeRequirementsContract.NoticeRequirementsView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new NoticeRequirementsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Every call reads each source once, left to right, in the order model, view, error handler,
     * application, image loader, app manager.
     */
    public NoticeRequirementsPresenter createPresenter() {
        return new NoticeRequirementsPresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
