/*
 * Supplies a HomePageFragment with its presenter by building a provider graph from an AppComponent
 * and a HomePageModule. The builder collects both inputs and the constructor wires them together
 * once. AppComponent-backed providers feed the model factory, the module turns the model into the
 * HomeService and supplies the HomeView, and those plus the shared app services feed the presenter
 * factory. Model, service, view and presenter are wrapped in DoubleCheck, so each exists at most
 * once per component instance. inject() passes that single presenter to
 * BaseFragment_MembersInjector.
 */
package com.garvovex.tonggaobao.di.home;

import android.app.Application;

import com.garvovex.tonggaobao.di.provider.home.HomePageModule;
import com.garvovex.tonggaobao.di.provider.home.HomePageModule_GetViewFactory;
import com.garvovex.tonggaobao.di.provider.home.HomePageModule_ProvideModelFactory;
import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.HomePageModel;
import com.garvovex.tonggaobao.mvp.model.HomePage.HomePageModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.HomePage.HomePagePresenter;
import com.garvovex.tonggaobao.mvp.presenter.HomePage.HomePagePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.fragment.HomePage.HomePageFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePageComponentImpl implements HomePageComponent {

    /**
     * Assigned once in initialize() and never reassigned; the four DoubleCheck-wrapped fields
     * retain their first result for the life of the component.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<HomePageModel> homePageModelProvider;
    private Provider<HomeContract.HomeService> homePageContractProvider;
    private Provider<HomeContract.HomeView> homePageContractViewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<HomePagePresenter> homePagePresenterProvider;

    /**
     * Only initialize() reads the builder; no reference to it outlives the constructor.
     */
    private HomePageComponentImpl(HomePageComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Both appComponent and homePageModule must be set on the returned builder, otherwise build()
     * throws IllegalStateException.
     */
    public static HomePageComponentBuilder builder() {
        return new HomePageComponentBuilder();
    }


    /**
     * Order is required: create() stores the provider references it is given, so a provider must
     * be assigned before the line that passes it on, or the factory receives null.
     */
    private void initialize(final HomePageComponentBuilder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The first get() runs HomePageModelFactory; every later get() returns that same model.
        this.homePageModelProvider = DoubleCheck.provider(HomePageModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module wraps the cached model as the HomeService the presenter consumes.
        this.homePageContractProvider = DoubleCheck.provider(HomePageModule_ProvideModelFactory.create(builder.homePageModule, homePageModelProvider));
        // The view provider depends only on the module.
        this.homePageContractViewProvider = DoubleCheck.provider(HomePageModule_GetViewFactory.create(builder.homePageModule));
        // Not cached here; every get() goes back to AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory receives the service, view, error handler, application, image
        // loader and app manager providers. DoubleCheck turns its output into one presenter per
        // component.
        this.homePagePresenterProvider = DoubleCheck.provider(HomePagePresenterFactory.create(homePageContractProvider, homePageContractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Fragments go through BaseFragment_MembersInjector, not the BaseActivity_MembersInjector call
     * the activity components use.
     * Every fragment injected by this component receives the same cached presenter.
     */
    private HomePageFragment injectFragment(HomePageFragment instance) {
        // This is the first place the presenter provider is asked, so the presenter is created
        // lazily during the first inject(), on the caller's thread.
        BaseFragment_MembersInjector.injectMPresenter(instance, homePagePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(HomePageFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Setters fail fast with a NullPointerException from Preconditions.checkNotNull on null input;
     * repeating a setter overwrites the earlier value.
     */
    public static final class HomePageComponentBuilder {
        private AppComponent appComponent;

        private HomePageModule homePageModule;

        private HomePageComponentBuilder() {
        }

        public HomePageComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HomePageComponentBuilder homePageModule(HomePageModule homePageModule) {
            this.homePageModule = Preconditions.checkNotNull(homePageModule);
            return this;
        }


        /**
         * homePageModule is checked first, so when neither input is set the exception names
         * HomePageModule. Calling build() again yields an independent component with fresh caches
         * and its own presenter.
         */
        public HomePageComponent build() {
            if (homePageModule == null) {
                throw new IllegalStateException(HomePageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HomePageComponentImpl(this);
        }
    }

    /**
     * Returns AppComponent.repositoryManager() on each get() without caching; a null result
     * becomes a NullPointerException with the given message.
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
     * Same pattern for application(); one instance of this provider feeds both the model and the
     * presenter factories.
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
     * Same pattern for appManager(), needed only by the presenter factory.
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
     * Same pattern for rxErrorHandler(), needed only by the presenter factory.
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
     * Same pattern for gson(), needed only by the model factory.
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
     * Same pattern for imageLoader(), needed only by the presenter factory.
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
