/*
 * Wires a CaseActivity to its presenter by hand, in the shape of a Dagger component. The builder
 * collects an AppComponent and a CaseModule, and the constructor turns them into a chain of
 * providers. Providers backed by AppComponent feed the model factory, the module adapts the model
 * into the contract service and supplies the view, and all of these feed the presenter factory.
 * Model, service, view and presenter sit behind DoubleCheck, so each is made once per component
 * and then reused. inject() then only hands that cached presenter to BaseActivity_MembersInjector.
 */
package com.garvovex.tonggaobao.di.home;

import android.app.Application;

import com.garvovex.tonggaobao.di.provider.home.CaseModule;
import com.garvovex.tonggaobao.di.provider.home.CaseModule_GetViewFactory;
import com.garvovex.tonggaobao.di.provider.home.CaseModule_ProvideModelFactory;
import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.CaseModel;
import com.garvovex.tonggaobao.mvp.model.HomePage.CaseModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.HomePage.CasePresenter;
import com.garvovex.tonggaobao.mvp.presenter.HomePage.CasePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.HomePage.CaseActivity;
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

public final class CaseComponentImpl implements CaseActivityComponent {
    /**
     * Every provider field is assigned once, in initialize(), and only read afterwards; the four
     * wrapped in DoubleCheck keep their instance once it is first requested.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<CaseModel> caseModelProvider;
    private Provider<CaseListContract.CaseListService> caseContractProvider;
    private Provider<CaseListContract.CaseListView> caseContractViewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<CasePresenter> casePresenterProvider;

    /**
     * The builder's values are read only during initialize(); the component keeps no reference to
     * the builder itself.
     */
    private CaseComponentImpl(Builder builder) {

        initialize(builder);
    }

    /**
     * Set both appComponent and caseModule on the returned builder before build(), or build()
     * throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Statement order matters because each create() call captures the provider fields as they are
     * at that moment; moving the model line below the service line would hand a still-null
     * caseModelProvider to CaseModule_ProvideModelFactory.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the model a per-component singleton: the first get() runs
        // CaseModelFactory, and later calls return that same object.
        this.caseModelProvider = DoubleCheck.provider(CaseModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module adapts the cached model into the CaseListService the presenter depends on.
        this.caseContractProvider = DoubleCheck.provider(CaseModule_ProvideModelFactory.create(builder.caseModule, caseModelProvider));
        // The view comes from the module alone, with no AppComponent input.
        this.caseContractViewProvider = DoubleCheck.provider(CaseModule_GetViewFactory.create(builder.caseModule));
        // These three are not wrapped in DoubleCheck, so each get() asks AppComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Caching the presenter here is what makes every inject() on this component reuse one
        // presenter; applicationProvider is the same provider object the model factory received.
        this.casePresenterProvider = DoubleCheck.provider(CasePresenterFactory.create(caseContractProvider, caseContractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Every call passes the same cached presenter to BaseActivity_MembersInjector. A second
     * CaseActivity injected through this component therefore shares the first one's presenter.
     */
    private CaseActivity injectActivity(CaseActivity instance) {
        // Nothing asks this DoubleCheck earlier, so the first inject() is when the presenter is
        // created, synchronously on the calling thread.
        BaseActivity_MembersInjector.injectMPresenter(instance, casePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(CaseActivity activity) {
        injectActivity(activity);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, and calling a setter
     * twice keeps the last value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private CaseModule caseModule;

        private Builder() {
        }

        /**
         * The module is checked before AppComponent, so with both missing the message names
         * CaseModule. Each build() call returns a new component with its own caches.
         */
        public CaseActivityComponent build() {
            if (caseModule == null) {
                throw new IllegalStateException(CaseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CaseComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder caseModule(CaseModule caseModule) {
            this.caseModule = Preconditions.checkNotNull(caseModule);
            return this;
        }
    }

    /**
     * Caches nothing; if AppComponent returns null, checkNotNull throws NullPointerException with
     * the given message.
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
     * Same pattern for application(); the model and presenter factories share this one provider.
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
     * Same pattern for appManager(), used only by the presenter factory.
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
     * Same pattern for rxErrorHandler(), used only by the presenter factory.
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
     * Same pattern for gson(), used only by the model factory.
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
     * Same pattern for imageLoader(), used only by the presenter factory.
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
