package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.UserDetailsModule;
import com.garvovex.tonggaobao.di2.UserDetailsProviderFactory;
import com.garvovex.tonggaobao.di2.UserDetailsViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import com.garvovex.tonggaobao.mvp.model.my.UserDetailsModel;
import com.garvovex.tonggaobao.mvp.model.my.UserDetailsModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.UserDetailsPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.UserDetailsPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserDetailsComponent implements UserDetailsComponent2 {
    /**
     * All fields are filled by initialize during construction; inject reads only
     * presenterProvider.
     */
    private javax.a.a_2<com.jess.arms.b.g> appManagerProvider;
    private javax.a.a_2<com.google.gson.e> gsonProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<UserDetailsModel> modelProvider;
    private javax.a.a_2<ProfileContract.ProfileService> contractModelProvider;
    private javax.a.a_2<ProfileContract.ProfileView> contractViewProvider;
    private javax.a.a_2<RxErrorHandler> errorHandlerProvider;
    private javax.a.a_2<com.jess.arms.http.imageloader.c_2> imageLoaderProvider;
    private javax.a.a_2<com.jess.arms.b.c_2> cacheProvider;
    private javax.a.a_2<UserDetailsPresenter> presenterProvider;

    /**
     * Only build() calls this, after checking that userDetailsModule and appComponent are both
     * set.
     */
    private UserDetailsComponent(UserDetailsComponentBuilder builder) {

        initialize(builder);
    }

    public static UserDetailsComponentBuilder builder() {
        return new UserDetailsComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDetailsComponentBuilder builder) {

        // Created before modelProvider because UserDetailsModelFactory takes this and the next two
        // providers.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Must precede contractModelProvider, which is built from it.
        this.modelProvider = a.a.a_2.a(UserDetailsModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Typed ProfileContract.ProfileService; contractViewProvider below is typed
        // ProfileContract.ProfileView and depends on the module alone.
        this.contractModelProvider = a.a.a_2.a(UserDetailsProviderFactory.create(builder.userDetailsModule, modelProvider));

        this.contractViewProvider = a.a.a_2.a(UserDetailsViewProviderFactory.create(builder.userDetailsModule));

        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.cacheProvider = new CacheProvider(builder.appComponent);

        // Last step: it takes six providers assigned above, so it cannot move earlier.
        this.presenterProvider = a.a.a_2.a(UserDetailsPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider));
    }

    @Override
    public void inject(UserDetailsActivity activity) {
        injectUserDetailsActivity(activity);
    }

    /**
     * This component injects only the presenter; it has no permissions step, unlike the two update
     * components.
     */
    private UserDetailsActivity injectUserDetailsActivity(UserDetailsActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenterProvider.b());
        return instance;
    }

    public static final class UserDetailsComponentBuilder {
        private com.jess.arms.a.a.a_2 appComponent;
        private UserDetailsModule userDetailsModule;

        private UserDetailsComponentBuilder() {
        }

        /**
         * Module first, then appComponent: with both unset the exception names UserDetailsModule.
         * build() never returns a partly filled component.
         */
        public UserDetailsComponent2 build() {
            if (userDetailsModule == null) {
                throw new IllegalStateException(UserDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new UserDetailsComponent(this);
        }

        /**
         * Returns this so both setters can be chained before build(); a repeated call keeps only
         * the last value.
         */
        public UserDetailsComponentBuilder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = a.a.c_2.a(appComponent);
            return this;
        }

        public UserDetailsComponentBuilder setUserDetailsModule(UserDetailsModule userDetailsModule) {
            this.userDetailsModule = a.a.c_2.a(userDetailsModule);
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
     * Each nested provider calls a different accessor on appComponent; the accessor must match the
     * provider's return type.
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
     * Shared by the model factory and the presenter factory as one instance.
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
