/*
 * Builds NoticeCustomizationPresenter objects for injection from six providers held in final
 * fields. Callers obtain the factory via create or the constructor, then call get or
 * createPresenter. Each call draws one value from every provider and constructs a new presenter
 * from them, so no presenter is cached or reused here.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.FormContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeCustomizationPresenterFactory implements Factory {
    private final Provider<FormContract.NoticeCustomizationContractModel> modelProvider;
    private final Provider<FormContract.NoticeCustomizationView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores each provider without validation; a null argument is accepted here and only throws a
     * NullPointerException when createPresenter later calls get on it.
     */
    public NoticeCustomizationPresenterFactory(Provider<FormContract.NoticeCustomizationContractModel> modelProvider, Provider<FormContract.NoticeCustomizationView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Identical to calling the constructor, but typed as Factory<NoticeCustomizationPresenter>.
     */
    public static Factory<NoticeCustomizationPresenter> create(Provider<FormContract.NoticeCustomizationContractModel> modelProvider, Provider<FormContract.NoticeCustomizationView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new NoticeCustomizationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Pulls a value from each provider in the order the presenter constructor declares its
     * parameters: model, view, error handler, application, image loader, app manager. It then
     * wraps them in a new presenter, so each call yields a distinct object.
     */
    public NoticeCustomizationPresenter createPresenter() {
        return new NoticeCustomizationPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * With Factory used raw, the declared return type is Object; this only forwards to
     * createPresenter, the method to call when the NoticeCustomizationPresenter type is needed.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
