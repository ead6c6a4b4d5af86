package com.garvovex.tonggaobao.mvp.presenter.model;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;

import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ModelPresenter instances from six stored providers, one for each constructor argument.
 */
public final class ModelPresenterFactory implements b_2<ModelPresenter> {
    private final a_2<ModelListContract.ModelListService> modelProvider;

    private final a_2<ModelListContract.ModelListView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<c_2> imageLoaderProvider;

    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    public ModelPresenterFactory(a_2<ModelListContract.ModelListService> modelProvider,
                                 a_2<ModelListContract.ModelListView> viewProvider,
                                 a_2<RxErrorHandler> errorHandlerProvider,
                                 a_2<Application> applicationProvider,
                                 a_2<c_2> imageLoaderProvider,
                                 a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * A static shorthand for the constructor. It only keeps the providers and calls nothing on
     * them.
     */
    public static b_2<ModelPresenter> create(a_2<ModelListContract.ModelListService> modelProvider,
                                             a_2<ModelListContract.ModelListView> viewProvider,
                                             a_2<RxErrorHandler> errorHandlerProvider,
                                             a_2<Application> applicationProvider,
                                             a_2<c_2> imageLoaderProvider,
                                             a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new ModelPresenterFactory(
                modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public ModelPresenter b() {
        return newModelPresenter();
    }

    /**
     * Calls b() on every stored provider each time and keeps no instance, so each call builds a
     * new presenter. Argument order must match the ModelPresenter constructor: service, view,
     * error handler, application, image loader, app manager.
     */
    public ModelPresenter newModelPresenter() {
        return new ModelPresenter(
                modelProvider.b(),
                viewProvider.b(),
                errorHandlerProvider.b(),
                applicationProvider.b(),
                imageLoaderProvider.b(),
                appManagerProvider.b());
    }
}
