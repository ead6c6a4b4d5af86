/*
 * Builds, per component instance, the provider chain that yields an AuthenticationPresenter and
 * injects it into AuthenticationActivity. The Builder must receive an AuthenticationModule and the
 * AppComponent before build(), which runs initialize. initialize wires the model into the module's
 * contract-model factory, then contract model, module view and four app-wide objects into the
 * presenter factory. App-wide objects are fetched from the AppComponent only when asked, and the
 * whole chain is built on the first inject and cached afterwards.
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.garvovex.tonggaobao.injection.notice.AuthenticationModule;
import com.garvovex.tonggaobao.injection.notice.AuthenticationViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.notice.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.notice.AuthenticationModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.AuthenticationPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.AuthenticationActivity;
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
 * Builds the graph of AuthenticationActivity from a AuthenticationModule and the app component: model, contract
 * model, view and presenter, each made once per instance of this class.
 */
public final class DaggerAuthenticationComponent {
    /**
     * Message used for the NullPointerException when an AppComponent accessor returns null inside
     * a provider's get().
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Only field of the component; the presenter it caches, and through it the model, contract
     * model and view, last as long as this instance.
     */
    private Provider<AuthenticationPresenter> presenterProvider;

    /**
     * Private, so construction always goes through Builder.build() and its two null checks.
     */
    private DaggerAuthenticationComponent(Builder builder) {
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
        // Wrapping each accessor in a lambda postpones the AppComponent call to get() time; a null
        // from the AppComponent therefore throws during the first inject, not in build().
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // Declared first because the contract-model factory needs it; DoubleCheck keeps the first
        // AuthenticationModel and returns that same object from then on.
        Provider<AuthenticationModel> modelProvider = DoubleCheck.provider(AuthenticationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Receives the module and the cached model provider, so the module decides how the model
        // becomes the contract type.
        Provider<AuthenticationContract.AuthenticationContractModel> contractModelProvider = DoubleCheck.provider(com.garvovex.tonggaobao.injection.notice.AuthenticationContractModelFactory.create(builder.module, modelProvider));
        // Needs only the module; it does not touch the model chain.
        Provider<AuthenticationContract.AuthenticationView> viewProvider = DoubleCheck.provider(AuthenticationViewFactory.create(builder.module));
        // Arguments track the presenter factory's parameters in order: contract model, view, error
        // handler, application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.AuthenticationPresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(AuthenticationActivity activity) {
        // The first call here triggers creation of the whole chain; a NullPointerException from
        // the AppComponent propagates to the caller.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Gathers the module and AppComponent; setters reject null at once, return this builder for
     * chaining, and a second call replaces the first value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private AuthenticationModule module;

        /**
         * Only builder() creates instances.
         */
        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerAuthenticationComponent build() {
            if (module == null) {
                throw new IllegalStateException(AuthenticationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuthenticationComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null fails here with NullPointerException, so in build() a null field always means
            // this setter was not called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder authenticationModule(AuthenticationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
