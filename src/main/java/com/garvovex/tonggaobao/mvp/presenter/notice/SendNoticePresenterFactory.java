/*
 * Constructs SendNoticePresenter objects for injection from six providers kept in final fields.
 * The static create and the constructor both yield a factory. On that factory, get and
 * createPresenter each take one value from every provider and build a new presenter.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendNoticePresenterFactory implements Factory {
    private final Provider<SendNoticeContract.SendNoticeContractModel> modelProvider;
    private final Provider<SendNoticeContract.SendNoticeView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the providers unchanged and unchecked; a null provider leads to a
     * NullPointerException only when createPresenter runs.
     */
    public SendNoticePresenterFactory(Provider<SendNoticeContract.SendNoticeContractModel> modelProvider, Provider<SendNoticeContract.SendNoticeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns the same object the constructor would build, but declared as
     * Factory<SendNoticePresenter> so callers can hold it under the parameterized interface.
     */
    public static Factory<SendNoticePresenter> create(Provider<SendNoticeContract.SendNoticeContractModel> modelProvider, Provider<SendNoticeContract.SendNoticeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SendNoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Gets each provider's value in the presenter constructor's parameter order: model, view,
     * error handler, application, image loader, app manager. It returns a new presenter per call,
     * never a cached one.
     */
    public SendNoticePresenter createPresenter() {
        return new SendNoticePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Because Factory is raw here, the result is typed Object; it only forwards to
     * createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
