/*
 * Provides NoticeRequirementsPresenter objects for injection using six providers stored when the
 * factory is made. Whenever get or createPresenter runs, it requests one value from every provider
 * and passes them to a newly constructed presenter. The factory holds only these final references
 * and never caches a presenter.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeRequirementsPresenterFactory implements Factory {
    private final Provider<RecommendContract.NoticeRequirementsContractModel> modelProvider;
    private final Provider<RecommendContract.NoticeRequirementsView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Saves the six providers directly into final fields; no argument is checked, so a null
     * provider is detected only when createPresenter dereferences it.
     */
    public NoticeRequirementsPresenterFactory(Provider<RecommendContract.NoticeRequirementsContractModel> modelProvider, Provider<RecommendContract.NoticeRequirementsView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same as the constructor, but typed as Factory<NoticeRequirementsPresenter>.
     */
    public static Factory<NoticeRequirementsPresenter> create(Provider<RecommendContract.NoticeRequirementsContractModel> modelProvider, Provider<RecommendContract.NoticeRequirementsView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new NoticeRequirementsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Invokes get on the providers in the same sequence as the presenter constructor parameters:
     * model, view, error handler, application, image loader, app manager. It allocates a fresh
     * NoticeRequirementsPresenter on each call rather than reusing one.
     */
    public NoticeRequirementsPresenter createPresenter() {
        return new NoticeRequirementsPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * The raw Factory interface limits this return type to Object; it passes through to
     * createPresenter, which callers should prefer when they need the concrete presenter type.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
