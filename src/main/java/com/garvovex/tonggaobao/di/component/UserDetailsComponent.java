/*
 * Builds the presenter for the user-details screen and injects it into a UserDetailsActivity. A
 * builder supplies an AppComponent and a UserDetailsModule, and the constructor turns them into
 * providers. AppComponent values feed a cached model, the model and module feed a cached
 * ProfileService, and that service joins a module-made ProfileView and more AppComponent values in
 * a cached presenter. Unlike the update screens, inject sets only the presenter, with no
 * RxPermissions.
 */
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
 * Reached only through builder().build(), which exposes it as UserDetailsInjector.
 */
public final class UserDetailsComponent implements UserDetailsInjector {
    /**
     * Ten providers, set in initialize in the order listed; after construction only
     * presenterProvider is read directly, and the others are reached through it.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<UserDetailsModel> modelProvider;
    private Provider<ProfileContract.ProfileService> contractModelProvider;
    private Provider<ProfileContract.ProfileView> contractViewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<UserDetailsPresenter> presenterProvider;

    /**
     * Private, so only build() constructs it, and only after checking that both builder inputs are
     * set.
     */
    private UserDetailsComponent(UserDetailsComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Each call yields a fresh builder with nothing set.
     */
    public static UserDetailsComponentBuilder builder() {
        return new UserDetailsComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDetailsComponentBuilder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Cached, so the model is made once per component, when the service first needs it.
        this.modelProvider = DoubleCheck.provider(UserDetailsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

        // Must follow modelProvider, which it receives; it supplies the ProfileService the
        // presenter takes.
        this.contractModelProvider = DoubleCheck.provider(UserDetailsProviderFactory.create(builder.userDetailsModule, modelProvider));

        // Built from the module alone, so its place only matters relative to presenterProvider.
        this.contractViewProvider = DoubleCheck.provider(UserDetailsViewProviderFactory.create(builder.userDetailsModule));

        // Not cached; each get() asks the AppComponent again, as the image-loader and app-manager
        // providers also do.
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        // Takes six providers in the factory's parameter order, so every one of them must already
        // be assigned.
        this.presenterProvider = DoubleCheck.provider(UserDetailsPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(UserDetailsActivity activity) {
        injectUserDetailsActivity(activity);
    }

    /**
     * The first call creates and caches the presenter; another activity injected through the same
     * component gets the same presenter object.
     */
    private UserDetailsActivity injectUserDetailsActivity(UserDetailsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs; later calls to a setter replace earlier values.
     */
    public static final class UserDetailsComponentBuilder {
        private AppComponent appComponent;
        private UserDetailsModule userDetailsModule;

        private UserDetailsComponentBuilder() {
        }

        /**
         * Checks the module before the AppComponent, so with neither set the error names
         * UserDetailsModule.
         */
        public UserDetailsInjector build() {
            if (userDetailsModule == null) {
                throw new IllegalStateException(UserDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UserDetailsComponent(this);
        }

        public UserDetailsComponentBuilder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException immediately.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public UserDetailsComponentBuilder userDetailsModule(UserDetailsModule userDetailsModule) {
            this.userDetailsModule = Preconditions.checkNotNull(userDetailsModule);
            return this;
        }
    }

    /**
     * Turns the AppComponent's repositoryManager accessor into a Provider, throwing
     * NullPointerException with the given message on a null result; the other nested providers do
     * the same for their own accessors.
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
     * One instance serves both the model and presenter factories, though each get() calls
     * application() again.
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
