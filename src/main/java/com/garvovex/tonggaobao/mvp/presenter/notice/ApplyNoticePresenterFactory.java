/*
 * Supplies ApplyNoticePresenter objects to dependency injection from six providers kept since
 * construction. A caller gets the factory from create or the constructor, then calls get or
 * createPresenter. Each call reads one value from every provider and passes all six to a new
 * presenter.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyNoticePresenterFactory implements Factory {
    private final Provider<PhotoContract.ApplyNoticeContractModel> modelProvider;
    private final Provider<PhotoContract.ApplyNoticeView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers exactly as passed, with no checks; a null provider only surfaces later,
     * as a NullPointerException when createPresenter calls its get.
     */
    public ApplyNoticePresenterFactory(Provider<PhotoContract.ApplyNoticeContractModel> modelProvider, Provider<PhotoContract.ApplyNoticeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Equivalent to the constructor, typed for callers as Factory<ApplyNoticePresenter>.
     */
    public static Factory<ApplyNoticePresenter> create(Provider<PhotoContract.ApplyNoticeContractModel> modelProvider, Provider<PhotoContract.ApplyNoticeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ApplyNoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Reads the providers in the presenter constructor's parameter order: model, view, error
     * handler, application, image loader, app manager. Because of the new expression, two calls
     * never return the same presenter, even when the providers hand back shared values.
     */
    public ApplyNoticePresenter createPresenter() {
        return new ApplyNoticePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Factory is implemented raw here, so this override can only promise Object; code that needs
     * the concrete ApplyNoticePresenter type should call createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
