/*
 * Assembles the presenter of MainActivity without a generated Dagger graph. The Builder takes an
 * AppComponent and a MainModule, build refuses to continue unless both are set, and the
 * constructor calls initialize once to link app-wide services, the model, the module's sign-in
 * service and view, and finally the presenter. After that only the presenter provider is kept, and
 * inject is its sole reader.
 */
package com.garvovex.tonggaobao.di;

import android.app.Application;

import com.garvovex.tonggaobao.di.provider.MainModule;
import com.garvovex.tonggaobao.di.provider.MainModule_GetViewFactory;
import com.garvovex.tonggaobao.di.provider.MainModule_ProvideModelFactory;
import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import com.garvovex.tonggaobao.mvp.model.MainModel;
import com.garvovex.tonggaobao.mvp.model.MainModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.MainPresenter;
import com.garvovex.tonggaobao.mvp.presenter.MainPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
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
 * Builds the main screen's object graph. The sign-in service and view come from MainModule;
 * the remaining inputs come from the app component.
 */
public final class MainComponentImpl {

    /**
     * Written once by initialize; because it is a DoubleCheck, repeated inject calls on one
     * component receive the same MainPresenter.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Private, so a component exists only after Builder.build has confirmed both inputs.
     */
    private MainComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same order as the other components: model, service, view, then the presenter that needs
     * them all. DoubleCheck keeps one instance of each per component.
     */
    private void initialize(final Builder builder) {
        // Held in a final local so the lambdas stay bound to this AppComponent whatever later
        // happens to the builder.
        final AppComponent appComponent = builder.appComponent;
        // None of these lambdas caches its result: every get() calls the app component again and a
        // null return throws NullPointerException with this message.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");

        Provider<MainModel> mainModelProvider = DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory receives the module itself and the cached MainModel provider, and
        // returns the SignInService handed to the presenter.
        Provider<SignInContract.SignInService> signInServiceProvider = DoubleCheck.provider(MainModule_ProvideModelFactory.create(builder.module, mainModelProvider));
        // The sign-in view depends on the module alone, with no app-component input.
        Provider<SignInContract.SignInView> signInViewProvider = DoubleCheck.provider(MainModule_GetViewFactory.create(builder.module));
        // Nothing is created here; the presenter factory is first called when inject asks this
        // provider for a value.
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(signInServiceProvider, signInViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public void inject(MainActivity activity) {
        // Passes the cached presenter to BaseActivity_MembersInjector, which stores it on the
        // activity; nothing else is set.
        BaseActivity_MembersInjector.injectMPresenter(activity, mainPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private MainModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails at once with NullPointerException, so build never sees it;
            // calling again overwrites the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder mainModule(MainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both inputs must have been set before build, which throws IllegalStateException
         * otherwise.
         */
        public MainComponentImpl build() {
            // The module check runs first, so with both inputs missing the error names MainModule.
            if (module == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponentImpl(this);
        }
    }
}
