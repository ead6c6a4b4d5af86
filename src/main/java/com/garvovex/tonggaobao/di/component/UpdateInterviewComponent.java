package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.UpdateInterviewModule;
import com.garvovex.tonggaobao.di2.UpdateInterviewPermissionsFactory;
import com.garvovex.tonggaobao.di.module.my.UpdateInterviewProviderFactory;
import com.garvovex.tonggaobao.di2.UpdateInterviewViewFactory;
import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateInterviewModel;
import com.garvovex.tonggaobao.mvp.model.my.UpdateInterviewModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateInterviewPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateInterviewPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewPermissions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 面试变更
 */
public final class UpdateInterviewComponent implements UpdateInterviewComponent2 {
    /**
     * Every provider field is assigned exactly once, in initialize, during construction; inject
     * reads presenter and permissionsProvider only after that.
     */
    private javax.a.a_2<com.jess.arms.b.g> appManagerProvider;
    private javax.a.a_2<com.google.gson.e> gsonProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<UpdateInterviewModel> model;
    private javax.a.a_2<InterviewContract.InterviewService> view;
    private javax.a.a_2<InterviewContract.InterviewView> dataProvider;
    private javax.a.a_2<RxErrorHandler> rxErrorHandlerProvider;
    private javax.a.a_2<com.jess.arms.http.imageloader.c_2> imageLoaderProvider;
    private javax.a.a_2<com.jess.arms.b.c_2> cacheProvider;
    private javax.a.a_2<UpdateInterviewPresenter> presenter;
    private javax.a.a_2<RxPermissions> permissionsProvider;

    /**
     * Private, so builder().build() is the only way in, and build() has already rejected a missing
     * module or app component.
     */
    private UpdateInterviewComponent(UpdateInterviewComponentBuilder builder) {

        initialize(builder);
    }

    public static UpdateInterviewComponentBuilder builder() {
        return new UpdateInterviewComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateInterviewComponentBuilder builder) {

        // The three app-level providers come first because the model factory below takes them;
        // creating model earlier would pass it null fields.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        this.model = a.a.a_2.a(UpdateInterviewModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Needs model, so it must come after it. The field named view is typed
        // InterviewContract.InterviewService, while dataProvider below holds
        // InterviewContract.InterviewView built from the module alone.
        this.view = a.a.a_2.a(UpdateInterviewProviderFactory.create(builder.updateInterviewModule, model));

        this.dataProvider = a.a.a_2.a(UpdateInterviewViewFactory.create(builder.updateInterviewModule));

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.cacheProvider = new CacheProvider(builder.appComponent);

        // All six providers passed here are assigned above; moving this line up would hand the
        // factory null arguments.
        this.presenter = a.a.a_2.a(UpdateInterviewPresenterFactory.create(view, dataProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));

        // Depends only on the module, so its position is free, but inject reads it after the
        // presenter.
        this.permissionsProvider = a.a.a_2.a(UpdateInterviewPermissionsFactory.create(builder.updateInterviewModule));
    }

    @Override
    public void inject(UpdateInterviewActivity activity) {
        injectUpdateInterviewActivity(activity);
    }

    /**
     * The presenter is set before the permissions, both from providers built in initialize; the
     * same instance is returned unchanged.
     */
    private UpdateInterviewActivity injectUpdateInterviewActivity(UpdateInterviewActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenter.b());
        UpdateInterviewPermissions.setRxPermissions(instance, permissionsProvider.b());
        return instance;
    }

    public static final class UpdateInterviewComponentBuilder {
        private com.jess.arms.a.a.a_2 appComponent;
        private UpdateInterviewModule updateInterviewModule;

        private UpdateInterviewComponentBuilder() {
        }

        /**
         * The module is checked before appComponent, so when both are missing the error names
         * UpdateInterviewModule. No component exists until both are set.
         */
        public UpdateInterviewComponent2 build() {
            if (updateInterviewModule == null) {
                throw new IllegalStateException(UpdateInterviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new UpdateInterviewComponent(this);
        }

        /**
         * In this builder the setters are named appComponent and module, not setAppComponent and
         * set...Module; callers must use these names.
         */
        public UpdateInterviewComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = a.a.c_2.a(appComponent);
            return this;
        }

        public UpdateInterviewComponentBuilder module(UpdateInterviewModule updateInterviewModule) {
            this.updateInterviewModule = a.a.c_2.a(updateInterviewModule);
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

    /**
     * Same shape as the other nested providers, but each calls its own accessor on appComponent; a
     * copied provider must keep the right one.
     */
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
     * One instance is shared by the model factory and the presenter factory.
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
