/*
 * Builds ModelPresenter instances for dependency injection from six providers, one for each
 * constructor argument. create wraps the providers in a new factory, and get delegates to
 * newModelPresenter, which resolves every provider at call time.
 */
package com.garvovex.tonggaobao.mvp.presenter.model;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModelPresenterFactory implements Factory<ModelPresenter> {
    /**
     * Providers are stored unresolved, so each dependency is looked up again on every get.
     */
    private final Provider<ModelListContract.ModelListService> modelProvider;

    private final Provider<ModelListContract.ModelListView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the six providers in the same order in which the presenter's constructor takes its
     * arguments.
     */
    public ModelPresenterFactory(Provider<ModelListContract.ModelListService> modelProvider,
                                 Provider<ModelListContract.ModelListView> viewProvider,
                                 Provider<RxErrorHandler> errorHandlerProvider,
                                 Provider<Application> applicationProvider,
                                 Provider<ImageLoader> imageLoaderProvider,
                                 Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static entry point with the same parameters in the same order as the constructor; it hands
     * the new factory back typed as the Factory interface.
     */
    public static Factory<ModelPresenter> create(Provider<ModelListContract.ModelListService> modelProvider,
                                             Provider<ModelListContract.ModelListView> viewProvider,
                                             Provider<RxErrorHandler> errorHandlerProvider,
                                             Provider<Application> applicationProvider,
                                             Provider<ImageLoader> imageLoaderProvider,
                                             Provider<AppManager> appManagerProvider) {
        return new ModelPresenterFactory(
                modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public ModelPresenter get() {
        // Each call yields a separate presenter, so a caller that needs one shared instance must
        // keep the first one it gets.
        return newModelPresenter();
    }

    /**
     * Calls get() on every stored provider each time and keeps no instance, so each call builds a
     * new presenter. Argument order must match the ModelPresenter constructor: service, view,
     * error handler, application, image loader, app manager.
     */
    public ModelPresenter newModelPresenter() {
        return new ModelPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }
}
