/*
 * Builds the MyRelease screen's presenter by hand in the shape of a Dagger component. Builder
 * accepts a MyReleaseModule and an AppComponent, build rejects a builder missing either, and the
 * constructor calls initialize once to chain app-wide services through the model, the
 * ReleaseContract service and view from the module, and the presenter. Only the presenter provider
 * survives construction, and inject is its one reader.
 */
package com.garvovex.tonggaobao.di.component.my;

import android.app.Application;

import com.garvovex.tonggaobao.di2.MyReleaseModule;
import com.garvovex.tonggaobao.di2.MyReleaseProviderFactory;
import com.garvovex.tonggaobao.di2.MyReleaseViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import com.garvovex.tonggaobao.mvp.model.my.MyReleaseModel;
import com.garvovex.tonggaobao.mvp.model.my.MyReleaseModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.MyReleasePresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.MyReleasePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyReleaseActivity;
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
 * Builds the graph of MyReleaseActivity from a MyReleaseModule and the app component: model, contract
 * service, view and presenter, each made once per instance of this class.
 */
public final class DaggerMyReleaseComponent {
    /**
     * Message carried by the NullPointerException that Preconditions.checkNotNull throws when an
     * app-component method returns null; used by each lambda below.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Assigned only in initialize; inject is its sole reader.
     */
    private Provider<MyReleasePresenter> presenterProvider;

    /**
     * Private, so an instance exists only once Builder.build has checked both inputs.
     */
    private DaggerMyReleaseComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A fresh builder on every call; builders do not share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app-component providers ask it again on every get(); the others are built in dependency
     * order and cached by DoubleCheck.
     */
    private void initialize(final Builder builder) {
        // Kept as a final local so the lambdas stay bound to this AppComponent even if the builder
        // is later changed.
        final AppComponent appComponent = builder.appComponent;
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // The model uses the repository manager, Gson and application providers, and is set up
        // first because the service depends on it.
        Provider<MyReleaseModel> modelProvider = DoubleCheck.provider(MyReleaseModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory receives the builder's module and the cached model provider,
        // returning the ReleaseService that goes into the presenter.
        Provider<ReleaseContract.ReleaseService> serviceProvider = DoubleCheck.provider(MyReleaseProviderFactory.create(builder.module, modelProvider));
        // The release view is made from the module only; nothing from the app component reaches
        // it.
        Provider<ReleaseContract.ReleaseView> viewProvider = DoubleCheck.provider(MyReleaseViewProviderFactory.create(builder.module));
        // DoubleCheck first calls the presenter factory on the first get(), which comes from
        // inject, not from here.
        this.presenterProvider = DoubleCheck.provider(MyReleasePresenterFactory.create(serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(MyReleaseActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Holds both inputs until build; every setter returns the builder so calls chain.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MyReleaseModule module;

        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerMyReleaseComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyReleaseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyReleaseComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once, never reaching build; a second
            // call overwrites the first.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder myReleaseModule(MyReleaseModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
