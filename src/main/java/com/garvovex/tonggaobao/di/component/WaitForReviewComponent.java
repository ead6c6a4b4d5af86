/*
 * Builds the presenter for the wait-for-review screen and injects it into a WaitForReviewActivity.
 * A builder takes an AppComponent and a WaitForReviewModule, and construction wires them into
 * providers. AppComponent values feed a cached model, the model and module feed a cached
 * WxIdService, and that service joins a module-made WxIdView and more AppComponent values in a
 * cached presenter. inject sets only the presenter, so activities injected through one component
 * object share it.
 */
package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.WaitForReviewModule;
import com.garvovex.tonggaobao.di2.WaitForReviewProviderFactory;
import com.garvovex.tonggaobao.di2.WaitForReviewViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import com.garvovex.tonggaobao.mvp.model.my.WaitForReviewModel;
import com.garvovex.tonggaobao.mvp.model.my.WaitForReviewModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.WaitForReviewPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.WaitForReviewPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WaitForReviewActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Available only through builder().build(), typed as WaitForReviewInjector.
 */
public final class WaitForReviewComponent implements WaitForReviewInjector {
    /**
     * Assigned once each, in initialize; inject reads only presenterProvider, and the rest are
     * reached through the presenter factory.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<WaitForReviewModel> modelProvider;
    private Provider<WxIdContract.WxIdService> contractModelProvider;
    private Provider<WxIdContract.WxIdView> contractViewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<WaitForReviewPresenter> presenterProvider;

    /**
     * Private so that construction happens only after build() has verified both inputs.
     */
    private WaitForReviewComponent(WaitForReviewComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Returns an empty builder; a new one is created per call.
     */
    public static WaitForReviewComponentBuilder builder() {
        return new WaitForReviewComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WaitForReviewComponentBuilder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Cached per component, so the model is created at most once, when the service first asks
        // for it.
        this.modelProvider = DoubleCheck.provider(WaitForReviewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

        // Receives modelProvider and therefore has to come after it; it yields the WxIdService the
        // presenter uses.
        this.contractModelProvider = DoubleCheck.provider(WaitForReviewProviderFactory.create(builder.waitForReviewModule, modelProvider));

        // Depends only on the module; it just has to exist before presenterProvider.
        this.contractViewProvider = DoubleCheck.provider(WaitForReviewViewProviderFactory.create(builder.waitForReviewModule));

        // Uncached, like the image-loader and app-manager providers below: each get() calls into
        // the AppComponent again.
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        // Passes its six providers in the factory's parameter order: service, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(WaitForReviewPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(WaitForReviewActivity activity) {
        injectWaitForReviewActivity(activity);
    }

    /**
     * The first call creates the presenter and the chain behind it; later calls on the same
     * component reuse that cached presenter.
     */
    private WaitForReviewActivity injectWaitForReviewActivity(WaitForReviewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Stores the two required inputs; a repeated setter call overwrites the stored value.
     */
    public static final class WaitForReviewComponentBuilder {
        private AppComponent appComponent;
        private WaitForReviewModule waitForReviewModule;

        private WaitForReviewComponentBuilder() {
        }

        /**
         * Checks the module first, so with nothing set the exception names WaitForReviewModule;
         * each successful call returns a new component.
         */
        public WaitForReviewInjector build() {
            if (waitForReviewModule == null) {
                throw new IllegalStateException(WaitForReviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WaitForReviewComponent(this);
        }

        public WaitForReviewComponentBuilder appComponent(AppComponent appComponent) {
            // Rejects null with NullPointerException here rather than in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WaitForReviewComponentBuilder waitForReviewModule(WaitForReviewModule waitForReviewModule) {
            this.waitForReviewModule = Preconditions.checkNotNull(waitForReviewModule);
            return this;
        }
    }

    /**
     * Adapts the AppComponent's repositoryManager accessor to a Provider and throws
     * NullPointerException with the given message if it returns null; the remaining nested
     * providers mirror this for their accessors.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Given to both the model and presenter factories; each get() still re-reads application()
     * from the AppComponent.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
