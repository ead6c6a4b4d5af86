/*
 * Builds the objects behind the user-information update screen and injects them into an
 * UpdateUserInformationActivity. A builder gathers an AppComponent and an
 * UpdateUserInformationModule, and construction turns them into a chain of providers. AppComponent
 * values feed a cached model, the model and module feed a cached UploadService, and that service
 * joins a module-made UploadView and further AppComponent values in a cached presenter. A separate
 * cached RxPermissions comes from the module through RxPermissionsFactory. inject sets the
 * presenter and then the RxPermissions on the activity, so activities injected through one
 * component object share both.
 */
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
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only obtainable through builder().build(), which returns it typed as
 * UpdateUserInformationInjector, so callers see only inject.
 */
public final class UpdateUserInformationComponent implements UpdateUserInformationInjector {
    /**
     * Each field is set once by initialize inside the constructor; inject later relies on
     * presenterProvider and permissionsProvider being non-null.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<UpdateUserInformationModel> modelProvider;
    private Provider<UploadContract.UploadService> contractModelProvider;
    private Provider<UploadContract.UploadView> contractViewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<UpdateUserInformationPresenter> presenterProvider;
    private Provider<RxPermissions> permissionsProvider;

    /**
     * Private, so build() is the only way in; it has already ensured that the module and
     * AppComponent are non-null before initialize reads them.
     */
    private UpdateUserInformationComponent(UpdateUserInformationComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Returns a new empty builder each time; both inputs must be set on it before build.
     */
    public static UpdateUserInformationComponentBuilder builder() {
        return new UpdateUserInformationComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateUserInformationComponentBuilder builder) {

        // Holds a reference to the AppComponent rather than a value, so the AppComponent is read
        // on each get().
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Its inputs are the three AppComponent-backed providers just created; caching means the
        // model is created at most once per component.
        this.modelProvider = DoubleCheck.provider(UpdateUserInformationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

        // Must follow modelProvider, which it receives. Typed UploadContract.UploadService.
        this.contractModelProvider = DoubleCheck.provider(UpdateUserInformationProviderFactory.create(builder.updateUserInformationModule, modelProvider));

        // Typed UploadContract.UploadView and fed only by the module, so it could be created
        // earlier, but it must exist before presenterProvider.
        this.contractViewProvider = DoubleCheck.provider(UpdateUserInformationViewProviderFactory.create(builder.updateUserInformationModule));

        // These three are used only by the presenter, so they may sit anywhere before
        // presenterProvider but not after it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        // Argument positions must match the factory's parameters: service, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(UpdateUserInformationPresenterFactory.create(contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

        // Uses RxPermissionsFactory with the module alone, independent of the presenter chain;
        // cached, so every inject through this component passes the same RxPermissions.
        this.permissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(builder.updateUserInformationModule));
    }

    @Override
    public void inject(UpdateUserInformationActivity activity) {
        injectUpdateUserInformationActivity(activity);
    }

    /**
     * The first call triggers construction of the presenter, service and model; later calls on
     * this component reuse the cached presenter.
     */
    private UpdateUserInformationActivity injectUpdateUserInformationActivity(UpdateUserInformationActivity instance) {
        // Sets the presenter first, then the RxPermissions; neither step is skipped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        UpdateUserInformationPermissions.setRxPermissions(instance, permissionsProvider.get());
        return instance;
    }

    /**
     * Setters return the builder for chaining; calling a setter again overwrites the stored value.
     */
    public static final class UpdateUserInformationComponentBuilder {
        private AppComponent appComponent;
        private UpdateUserInformationModule updateUserInformationModule;

        private UpdateUserInformationComponentBuilder() {
        }

        /**
         * The module is checked first, so if both inputs are missing the message names
         * UpdateUserInformationModule; each call builds a separate component.
         */
        public UpdateUserInformationInjector build() {
            if (updateUserInformationModule == null) {
                throw new IllegalStateException(UpdateUserInformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UpdateUserInformationComponent(this);
        }

        public UpdateUserInformationComponentBuilder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Unlike UpdateInterviewComponent's module(...), this setter is named after the module
         * type; null is rejected the same way.
         */
        public UpdateUserInformationComponentBuilder updateUserInformationModule(UpdateUserInformationModule updateUserInformationModule) {
            this.updateUserInformationModule = Preconditions.checkNotNull(updateUserInformationModule);
            return this;
        }
    }

    /**
     * Wraps the AppComponent's repositoryManager accessor; a null result becomes a
     * NullPointerException with the message shown. The following provider classes work the same
     * for their own accessors.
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
     * Shared by the model and presenter factories, but not cached; each get() calls
     * appComponent.application() again.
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
