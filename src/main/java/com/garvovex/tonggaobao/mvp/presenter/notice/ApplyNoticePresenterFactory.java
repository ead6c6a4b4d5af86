package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract.notice.ApplyNoticeContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates an ApplyNoticePresenter per request. Repeated calls never share one instance.
 */
public final class ApplyNoticePresenterFactory implements b_2 {
    private final a_2<ApplyNoticeContract.ApplyNoticeContractModel> modelProvider;
    private final a_2<ApplyNoticeContract.ApplyNoticeView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * Stores the six sources unchecked. A null is only noticed when createPresenter first
     * dereferences it.
     */
    public ApplyNoticePresenterFactory(a_2<ApplyNoticeContract.ApplyNoticeContractModel> modelProvider, a_2<ApplyNoticeContract.ApplyNoticeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Equivalent to the constructor, typed for callers as b_2<ApplyNoticePresenter>.
     */
    public static b_2<ApplyNoticePresenter> create(a_2<ApplyNoticeContract.ApplyNoticeContractModel> modelProvider, a_2<ApplyNoticeContract.ApplyNoticeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new ApplyNoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Reads each source exactly once, left to right: model, view, error handler, application,
     * image loader, app manager.
     */
    public ApplyNoticePresenter createPresenter() {
        return new ApplyNoticePresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
