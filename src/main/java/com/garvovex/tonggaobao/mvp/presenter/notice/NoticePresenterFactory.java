/*
 * Makes NoticePresenter objects for injection from six providers recorded in final fields. A
 * caller obtains the factory from create or the constructor and then calls get or createPresenter.
 * Each such call fetches one value per provider and builds a new presenter from them.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticePresenterFactory implements Factory {
    private final Provider<NoticeListContract.NoticeContractModel> modelProvider;
    private final Provider<NoticeListContract.NoticeView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Accepts the providers as-is; a null one is not caught here but causes a NullPointerException
     * the first time createPresenter reads it.
     */
    public NoticePresenterFactory(Provider<NoticeListContract.NoticeContractModel> modelProvider, Provider<NoticeListContract.NoticeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Works like the constructor, typed as Factory<NoticePresenter>.
     */
    public static Factory<NoticePresenter> create(Provider<NoticeListContract.NoticeContractModel> modelProvider, Provider<NoticeListContract.NoticeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new NoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Reads the providers in constructor order: model, view, error handler, application, image
     * loader, app manager. It returns a newly allocated presenter each time, so repeated calls
     * give distinct instances.
     */
    public NoticePresenter createPresenter() {
        return new NoticePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Typed Object because Factory is implemented raw; forwards to createPresenter, which keeps
     * the NoticePresenter type for callers.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
