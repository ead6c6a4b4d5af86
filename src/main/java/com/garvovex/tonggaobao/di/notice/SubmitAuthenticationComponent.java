/*
 * Builds, per component instance, the provider chain that yields a SubmitAuthenticationPresenter
 * and injects it into SubmitAuthenticationActivity. The Builder needs a SubmitAuthenticationModule
 * and the AppComponent, set through the method named initialize, before build() runs the
 * component's private initialize. There the model feeds the module's contract-model factory, and
 * contract model, module view and four AppComponent objects feed the presenter factory. App-wide
 * objects are fetched only when asked, and the chain is created on the first inject and reused
 * afterwards.
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.garvovex.tonggaobao.injection.notice.SubmitAuthenticationModule;
import com.garvovex.tonggaobao.injection.notice.SubmitAuthenticationViewFactory;
import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.notice.SubmitAuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.notice.SubmitAuthenticationModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.SubmitAuthenticationPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the graph of SubmitAuthenticationActivity from a SubmitAuthenticationModule and the app component: model, contract
 * model, view and presenter, each made once per instance of this class.
 */
public final class SubmitAuthenticationComponent {
    /**
     * Text of the NullPointerException raised when an AppComponent accessor returns null during a
     * provider's get().
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Only field kept after construction; through it the cached presenter, contract model, model
     * and view live as long as this component.
     */
    private Provider<SubmitAuthenticationPresenter> presenterProvider;

    /**
     * Private, so every instance comes from Builder.build() after both null checks pass.
     */
    private SubmitAuthenticationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app-component providers ask it again on every get(); the others are built in dependency
     * order and cached by DoubleCheck.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The lambdas put off each AppComponent call until get(); a null result therefore fails on
        // the first inject, not while building.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // Must precede the contract-model provider, which takes it as input; DoubleCheck ensures
        // one SubmitAuthenticationModel is shared by every consumer.
        Provider<SubmitAuthenticationModel> modelProvider = DoubleCheck.provider(SubmitAuthenticationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Gets the module and the cached model provider, letting the module convert the model into
        // the contract type.
        Provider<SubmitAuthenticationContract.SubmitAuthenticationContractModel> contractModelProvider = DoubleCheck.provider(com.garvovex.tonggaobao.injection.notice.SubmitAuthenticationContractModelFactory.create(builder.module, modelProvider));
        // Uses only the module, independent of the model chain.
        Provider<SubmitAuthenticationContract.SubmitAuthenticationView> viewProvider = DoubleCheck.provider(SubmitAuthenticationViewFactory.create(builder.module));
        // Arguments follow the presenter factory's order: contract model, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.SubmitAuthenticationPresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(SubmitAuthenticationActivity activity) {
        // The first call is when the whole chain is created; a NullPointerException from the
        // AppComponent propagates out of here.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Collects the module and AppComponent; setters reject null immediately, return this builder
     * for chaining, and keep the later value if called twice.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SubmitAuthenticationModule module;

        /**
         * Only builder() creates instances.
         */
        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public SubmitAuthenticationComponent build() {
            if (module == null) {
                throw new IllegalStateException(SubmitAuthenticationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SubmitAuthenticationComponent(this);
        }

        public Builder initialize(AppComponent appComponent) {
            // Stores the AppComponent, unrelated to the component's private initialize except by
            // name; null fails at once, so build() sees null only when this was not called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder submitAuthenticationModule(SubmitAuthenticationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
