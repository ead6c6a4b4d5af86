package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.RxPermissionsFactory;
import com.garvovex.tonggaobao.di2.UpdateUserInformationModule;
import com.garvovex.tonggaobao.di2.UpdateUserInformationProviderFactory;
import com.garvovex.tonggaobao.di2.UpdateUserInformationViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateUserInformationModel;
import com.garvovex.tonggaobao.mvp.model.my.UpdateUserInformationModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateUserInformationPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateUserInformationPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateUserInformationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateUserInformationPermissions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdateUserInformationComponent implements UpdateUserInformationComponent2 {
    /**
     * Each field is set once by initialize inside the constructor; inject later relies on
     * presenter and permissionsProvider being non-null.
     */
    private javax.a.a_2<com.jess.arms.b.g> appManagerProvider;
    private javax.a.a_2<com.google.gson.e> gsonProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<UpdateUserInformationModel> model;
    private javax.a.a_2<UploadContract.UploadService> view;
    private javax.a.a_2<UploadContract.UploadView> dataProvider;
    private javax.a.a_2<RxErrorHandler> rxErrorHandlerProvider;
    private javax.a.a_2<com.jess.arms.http.imageloader.c_2> imageLoaderProvider;
    private javax.a.a_2<com.jess.arms.b.c_2> cacheProvider;
    private javax.a.a_2<UpdateUserInformationPresenter> presenter;
    private javax.a.a_2<RxPermissions> permissionsProvider;

    /**
     * Reachable only through builder().build(), which throws IllegalStateException before this
     * runs if either input is missing.
     */
    private UpdateUserInformationComponent(UpdateUserInformationComponentBuilder builder) {

        initialize(builder);
    }

    public static UpdateUserInformationComponentBuilder builder() {
        return new UpdateUserInformationComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateUserInformationComponentBuilder builder) {

        // Built first because UpdateUserInformationModelFactory takes this, gsonProvider and
        // applicationProvider; a later position would pass nulls.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        this.model = a.a.a_2.a(UpdateUserInformationModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Must follow model, which it receives. This field named view is typed
        // UploadContract.UploadService.
        this.view = a.a.a_2.a(UpdateUserInformationProviderFactory.create(builder.updateUserInformationModule, model));

        // Typed UploadContract.UploadView and fed only by the module, so it could be created
        // earlier, but it must exist before presenter.
        this.dataProvider = a.a.a_2.a(UpdateUserInformationViewProviderFactory.create(builder.updateUserInformationModule));

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.cacheProvider = new CacheProvider(builder.appComponent);

        // Every argument is assigned above; reordering any earlier step would give the presenter
        // factory a null provider.
        this.presenter = a.a.a_2.a(UpdateUserInformationPresenterFactory.create(view, dataProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));

        // Takes only the module, through RxPermissionsFactory; nothing else depends on it except
        // inject.
        this.permissionsProvider = a.a.a_2.a(RxPermissionsFactory.create(builder.updateUserInformationModule));
    }

    @Override
    public void inject(UpdateUserInformationActivity activity) {
        injectUpdateUserInformationActivity(activity);
    }

    /**
     * Sets the presenter first, then the RxPermissions, and returns the same activity it was
     * given.
     */
    private UpdateUserInformationActivity injectUpdateUserInformationActivity(UpdateUserInformationActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenter.b());
        UpdateUserInformationPermissions.setRxPermissions(instance, permissionsProvider.b());
        return instance;
    }

    public static final class UpdateUserInformationComponentBuilder {
        private com.jess.arms.a.a.a_2 appComponent;
        private UpdateUserInformationModule updateUserInformationModule;

        private UpdateUserInformationComponentBuilder() {
        }

        /**
         * If both inputs are missing the module check fires first, so the message names
         * UpdateUserInformationModule; appComponent is reported only once the module is set.
         */
        public UpdateUserInformationComponent2 build() {
            if (updateUserInformationModule == null) {
                throw new IllegalStateException(UpdateUserInformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new UpdateUserInformationComponent(this);
        }

        /**
         * Returns this for chaining; a second call replaces the earlier app component, since only
         * the last value reaches build().
         */
        public UpdateUserInformationComponentBuilder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = a.a.c_2.a(appComponent);
            return this;
        }

        public UpdateUserInformationComponentBuilder setUpdateUserInformationModule(UpdateUserInformationModule updateUserInformationModule) {
            this.updateUserInformationModule = a.a.c_2.a(updateUserInformationModule);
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
     * Nested providers differ only in their return type and the accessor they call on
     * appComponent; keep each pairing intact when editing.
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
     * The same provider is passed to both the model factory and the presenter factory.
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
