/*
 * Produces AuthenticationPresenter objects for injection, using six providers fixed when the
 * factory is built. Both get and createPresenter build a brand-new presenter on every call. Each
 * call takes one value from each provider and hands all six to the presenter constructor.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthenticationPresenterFactory implements Factory {
    private final Provider<AuthenticationContract.AuthenticationContractModel> modelProvider;
    private final Provider<AuthenticationContract.AuthenticationView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the six providers to final fields unchanged; nothing here rejects null, so a missing
     * provider fails only on the first createPresenter call.
     */
    public AuthenticationPresenterFactory(Provider<AuthenticationContract.AuthenticationContractModel> modelProvider, Provider<AuthenticationContract.AuthenticationView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Behaves like the constructor, typed as Factory<AuthenticationPresenter>.
     */
    public static Factory<AuthenticationPresenter> create(Provider<AuthenticationContract.AuthenticationContractModel> modelProvider, Provider<AuthenticationContract.AuthenticationView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AuthenticationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Calls get once on each provider, in model, view, error handler, application, image loader,
     * app manager order, matching the constructor's parameters. A fresh presenter is returned
     * every time, so callers wanting one shared instance must hold on to it themselves.
     */
    public AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * The raw Factory interface types this result as Object; it delegates straight to
     * createPresenter, which callers can use directly to keep the AuthenticationPresenter type.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
