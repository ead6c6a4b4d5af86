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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaitForReviewComponent implements WaitForReviewComponent2 {
    /**
     * Assigned once each by initialize inside the constructor; inject needs only
     * presenterProvider.
     */
    private javax.a.a_2<com.jess.arms.b.g> appManagerProvider;
    private javax.a.a_2<com.google.gson.e> gsonProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<WaitForReviewModel> modelProvider;
    private javax.a.a_2<WxIdContract.WxIdService> contractModelProvider;
    private javax.a.a_2<WxIdContract.WxIdView> contractViewProvider;
    private javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private javax.a.a_2<com.jess.arms.http.imageloader.c_2> imageLoaderProvider;
    private javax.a.a_2<com.jess.arms.b.c_2> cacheProvider;
    private javax.a.a_2<WaitForReviewPresenter> presenterProvider;

    /**
     * Private; build() runs its two null checks before this can be reached.
     */
    private WaitForReviewComponent(WaitForReviewComponentBuilder builder) {

        initialize(builder);
    }

    public static WaitForReviewComponentBuilder builder() {
        return new WaitForReviewComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WaitForReviewComponentBuilder builder) {

        // Created first because WaitForReviewModelFactory takes this, gsonProvider and
        // applicationProvider.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Must come before contractModelProvider, which receives it.
        this.modelProvider = a.a.a_2.a(WaitForReviewModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Typed WxIdContract.WxIdService and built from the module plus modelProvider;
        // contractViewProvider below is typed WxIdContract.WxIdView and comes from the module
        // alone.
        this.contractModelProvider = a.a.a_2.a(WaitForReviewProviderFactory.create(builder.waitForReviewModule, modelProvider));

        this.contractViewProvider = a.a.a_2.a(WaitForReviewViewProviderFactory.create(builder.waitForReviewModule));

        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.cacheProvider = new CacheProvider(builder.appComponent);

        // All six inputs are assigned above; this has to remain the final step of initialize.
        this.presenterProvider = a.a.a_2.a(WaitForReviewPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));
    }

    @Override
    public void inject(WaitForReviewActivity activity) {
        injectWaitForReviewActivity(activity);
    }

    /**
     * Only the presenter is injected here; the same activity is returned.
     */
    private WaitForReviewActivity injectWaitForReviewActivity(WaitForReviewActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenterProvider.b());
        return instance;
    }

    public static final class WaitForReviewComponentBuilder {
        private com.jess.arms.a.a.a_2 appComponent;
        private WaitForReviewModule waitForReviewModule;

        private WaitForReviewComponentBuilder() {
        }

        /**
         * The module is checked before appComponent, so when both are missing the error names
         * WaitForReviewModule.
         */
        public WaitForReviewComponent2 build() {
            if (waitForReviewModule == null) {
                throw new IllegalStateException(WaitForReviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new WaitForReviewComponent(this);
        }

        /**
         * Chainable; if called twice, only the last app component is used by build().
         */
        public WaitForReviewComponentBuilder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = a.a.c_2.a(appComponent);
            return this;
        }

        public WaitForReviewComponentBuilder setWaitForReviewModule(WaitForReviewModule waitForReviewModule) {
            this.waitForReviewModule = a.a.c_2.a(waitForReviewModule);
            return this;
        }
    }

    private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.b.g> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.g b() {
            return a.a.c_2.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler b() {
            return a.a.c_2.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The nested providers differ in return type and in which appComponent accessor they call;
     * edit each pair together.
     */
    private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.c_2 b() {
            return a.a.c_2.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.e b() {
            return a.a.c_2.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CacheProvider implements javax.a.a_2<com.jess.arms.b.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.c_2 b() {
            return a.a.c_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * One instance is handed to both the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements javax.a.a_2<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application b() {
            return a.a.c_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
