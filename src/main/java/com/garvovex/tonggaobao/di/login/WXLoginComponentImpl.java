/*
 * Gives a WXLoginActivityActivity its presenter through a provider graph built from an
 * AppComponent and a WXLoginModule. The builder gathers both, and the constructor wires the
 * providers in dependency order. Services from AppComponent build the model, the module turns the
 * model into the LoginService and supplies the LoginView, and these with the error handler,
 * application, image loader and app manager build the presenter. Model, service, view and
 * presenter are each wrapped in DoubleCheck, so one component instance yields one of each.
 * inject() hands the presenter to BaseActivity_MembersInjector.
 */
package com.garvovex.tonggaobao.di.login;

import android.app.Application;

import com.garvovex.tonggaobao.di.provider.login.WXLoginModule;
import com.garvovex.tonggaobao.di.provider.login.WXLoginModule_GetViewFactory;
import com.garvovex.tonggaobao.di.provider.login.WXLoginModule_ProvideModelFactory;
import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.model.login.WXLoginActivityModel;
import com.garvovex.tonggaobao.mvp.model.login.WXLoginActivityModel_Factory;
import com.garvovex.tonggaobao.mvp.presenter.login.WXLoginActivityPresenter;
import com.garvovex.tonggaobao.mvp.presenter.login.WXLoginActivityPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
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

public final class WXLoginComponentImpl implements WXLoginActivityComponent {

    /**
     * Each field is set exactly once by initialize(); the DoubleCheck-wrapped ones (model,
     * service, view, presenter) hold a single instance once requested.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<WXLoginActivityModel> wxLoginModelProvider;
    private Provider<LoginContract.LoginService> wxLoginContractProvider;
    private Provider<LoginContract.LoginView> wxLoginContractViewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<WXLoginActivityPresenter> wxLoginPresenterProvider;

    /**
     * The builder is consulted only inside initialize() and is not stored.
     */
    private WXLoginComponentImpl(WXLoginComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * build() succeeds only after both appComponent and wxLoginModule have been set on this
     * builder.
     */
    public static WXLoginComponentBuilder builder() {
        return new WXLoginComponentBuilder();
    }

    /**
     * Each create() receives the provider objects as they are at the time of the call, so
     * reordering these assignments could pass a field that is still null into a factory.
     */
    private void initialize(final WXLoginComponentBuilder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Cached by DoubleCheck: WXLoginActivityModel_Factory runs on the first get() only.
        this.wxLoginModelProvider = DoubleCheck.provider(WXLoginActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module exposes the cached model as the LoginService for the presenter.
        this.wxLoginContractProvider = DoubleCheck.provider(WXLoginModule_ProvideModelFactory.create(builder.wxLoginModule, wxLoginModelProvider));
        // The view provider takes only the module as input.
        this.wxLoginContractViewProvider = DoubleCheck.provider(WXLoginModule_GetViewFactory.create(builder.wxLoginModule));
        // These three providers are uncached and ask AppComponent on every get().
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory gets the service, view, error handler, application, image loader
        // and app manager providers; DoubleCheck limits it to one presenter per component.
        this.wxLoginPresenterProvider = DoubleCheck.provider(WXLoginActivityPresenterFactory.create(wxLoginContractProvider, wxLoginContractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The same cached presenter goes to BaseActivity_MembersInjector on every call. Two activities
     * injected through one component share it.
     */
    private WXLoginActivityActivity injectActivity(WXLoginActivityActivity instance) {
        // The first inject() is the first request to this provider, so the presenter is
        // constructed here, synchronously.
        BaseActivity_MembersInjector.injectMPresenter(instance, wxLoginPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WXLoginActivityActivity activity) {
        injectActivity(activity);
    }

    /**
     * A null argument to either setter throws NullPointerException right away; a later call to the
     * same setter replaces the value.
     */
    public static final class WXLoginComponentBuilder {
        private AppComponent appComponent;

        private WXLoginModule wxLoginModule;

        private WXLoginComponentBuilder() {
        }

        public WXLoginComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WXLoginComponentBuilder wxLoginModule(WXLoginModule wxLoginModule) {
            this.wxLoginModule = Preconditions.checkNotNull(wxLoginModule);
            return this;
        }

        /**
         * wxLoginModule is validated before appComponent, so the module is named when both are
         * absent. Repeated build() calls produce separate components that share no cached objects.
         */
        public WXLoginActivityComponent build() {
            if (wxLoginModule == null) {
                throw new IllegalStateException(WXLoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WXLoginComponentImpl(this);
        }
    }


    /**
     * Reads AppComponent.repositoryManager() on every get(), with no caching, and turns a null
     * result into a NullPointerException carrying the given message.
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

    /**
     * Same pattern for application(); this single provider is shared by the model and presenter
     * factories.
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

    /**
     * Same pattern for appManager(), which only the presenter factory uses.
     */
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
     * Same pattern for rxErrorHandler(), which only the presenter factory uses.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Same pattern for gson(), which only the model factory uses.
     */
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

    /**
     * Same pattern for imageLoader(), which only the presenter factory uses.
     */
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
}
