package com.garvovex.tonggaobao.mvp.presenter.notice;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every request builds a fresh SendNoticePresenter. Nothing is cached, so two requests give two
 * presenters.
 */
public final class SendNoticePresenterFactory implements b_2 {
    private final a_2<SendNoticeContract.SendNoticeContractModel> modelProvider;
    private final a_2<SendNoticeContract.SendNoticeView> viewProvider;
    private final a_2<RxErrorHandler> rxErrorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> imageLoaderProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * The six sources are stored without checks. A null one only fails, with a
     * NullPointerException, when a presenter is first built.
     */
    public SendNoticePresenterFactory(a_2<SendNoticeContract.SendNoticeContractModel> modelProvider, a_2<SendNoticeContract.SendNoticeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static b_2<SendNoticePresenter> create(a_2<SendNoticeContract.SendNoticeContractModel> modelProvider, a_2<SendNoticeContract.SendNoticeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new SendNoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each source is read once per call, left to right, in the order model, view, error handler,
     * application, image loader, app manager.
     */
    public SendNoticePresenter createPresenter() {
        return new SendNoticePresenter(modelProvider.b(), viewProvider.b(), rxErrorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
