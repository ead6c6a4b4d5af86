/*
 * Builds SubmitAuthenticationPresenter objects for injection from six providers stored in final
 * fields. Each get or createPresenter call reads one value per provider and constructs a new
 * presenter from them. The first two values go to BasePresenter and the other four are kept in the
 * presenter's own fields. Because each call makes a new object, a presenter whose onDestroy has
 * nulled its fields is never handed out again by this factory.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubmitAuthenticationPresenterFactory implements Factory {
    private final Provider<SubmitAuthenticationContract.SubmitAuthenticationContractModel> modelProvider;
    private final Provider<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Copies the providers into final fields without any checks; a null provider is only noticed
     * when createPresenter calls its get and throws a NullPointerException.
     */
    public SubmitAuthenticationPresenterFactory(Provider<SubmitAuthenticationContract.SubmitAuthenticationContractModel> modelProvider, Provider<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same as the constructor, but typed as Factory<SubmitAuthenticationPresenter>.
     */
    public static Factory<SubmitAuthenticationPresenter> create(Provider<SubmitAuthenticationContract.SubmitAuthenticationContractModel> modelProvider, Provider<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SubmitAuthenticationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Calls the providers in the order of the presenter's constructor: model, view, error handler,
     * application, image loader, app manager. Each invocation yields a separate presenter with
     * freshly assigned fields.
     */
    public SubmitAuthenticationPresenter createPresenter() {
        return new SubmitAuthenticationPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Factory is used raw, so this must return Object; it delegates to createPresenter, which
     * keeps the SubmitAuthenticationPresenter type for callers.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
