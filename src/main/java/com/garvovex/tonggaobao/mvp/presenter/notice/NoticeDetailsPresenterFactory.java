/*
 * Creates NoticeDetailsPresenter objects for injection out of six providers captured at
 * construction. Either get or createPresenter triggers one get on every provider, then passes the
 * six results to a new presenter. No state changes between calls, so the factory can be called
 * repeatedly, yielding a separate presenter each time.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeDetailsPresenterFactory implements Factory {
    private final Provider<NoticeDetailsContract.NoticeDetailsContractModel> modelProvider;
    private final Provider<NoticeDetailsContract.NoticeDetailsView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Copies the six providers into final fields without null checks; any null only shows up as a
     * NullPointerException inside createPresenter.
     */
    public NoticeDetailsPresenterFactory(Provider<NoticeDetailsContract.NoticeDetailsContractModel> modelProvider, Provider<NoticeDetailsContract.NoticeDetailsView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same result as the constructor, exposed as Factory<NoticeDetailsPresenter>.
     */
    public static Factory<NoticeDetailsPresenter> create(Provider<NoticeDetailsContract.NoticeDetailsContractModel> modelProvider, Provider<NoticeDetailsContract.NoticeDetailsView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new NoticeDetailsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Asks each provider for its value in the presenter constructor's argument order: model, view,
     * error handler, application, image loader, app manager. It builds a new presenter from them
     * on every invocation, so earlier results are never returned again.
     */
    public NoticeDetailsPresenter createPresenter() {
        return new NoticeDetailsPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Because Factory is used raw, the override returns Object and simply delegates; use
     * createPresenter to get a NoticeDetailsPresenter without a cast.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
