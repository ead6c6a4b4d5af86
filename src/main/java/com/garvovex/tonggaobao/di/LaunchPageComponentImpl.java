/*
 * Wires the launch page's presenter by hand in the shape of a Dagger component. A Builder collects
 * an AppComponent and a LaunchPageModule, build checks that both are present, and the private
 * constructor runs initialize once to chain providers from app-wide services through the model and
 * module to the presenter. The only state kept afterwards is the presenter provider, which inject
 * reads.
 */
package com.garvovex.tonggaobao.di;

import android.app.Application;

import com.garvovex.tonggaobao.di.provider.LaunchPageModule;
import com.garvovex.tonggaobao.di.provider.LaunchPageModule_GetViewFactory;
import com.garvovex.tonggaobao.di.provider.LaunchPageModule_ProvideModelFactory;
import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import com.garvovex.tonggaobao.mvp.model.LaunchPageModel;
import com.garvovex.tonggaobao.mvp.model.LaunchPageModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.LaunchPagePresenter;
import com.garvovex.tonggaobao.mvp.presenter.LaunchPagePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.LaunchPageActivity;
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
 * Builds the launch page's object graph. The update service and view come from LaunchPageModule;
 * the remaining inputs come from the app component.
 */
public final class LaunchPageComponentImpl {

    /**
     * Set once in initialize and read by inject; DoubleCheck makes every inject on this component
     * get one presenter.
     */
    private Provider<LaunchPagePresenter> launchPagePresenterProvider;

    /**
     * Private, so the only way in is Builder.build after both inputs pass its checks.
     */
    private LaunchPageComponentImpl(Builder builder) {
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
        // Captured as a final local so the lambdas below keep this component's AppComponent even
        // if the builder is later changed or reused.
        final AppComponent appComponent = builder.appComponent;
        // These six lambdas do not cache: each get() asks the app component again and throws
        // NullPointerException with this message if it returns null.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");

        Provider<LaunchPageModel> launchPageModelProvider = DoubleCheck.provider(LaunchPageModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module and the cached model provider go into the module's factory, which yields the
        // UpdateContract model the presenter receives.
        Provider<UpdateContract.UpdateModel> updateModelProvider = DoubleCheck.provider(LaunchPageModule_ProvideModelFactory.create(builder.module, launchPageModelProvider));
        // The view takes nothing from the app component, only the module passed to the builder.
        Provider<UpdateContract.UpdateView> updateViewProvider = DoubleCheck.provider(LaunchPageModule_GetViewFactory.create(builder.module));
        // DoubleCheck calls the presenter factory on the first get(), which comes from the first
        // inject, not from initialize.
        this.launchPagePresenterProvider = DoubleCheck.provider(LaunchPagePresenterFactory.create(updateModelProvider, updateViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public void inject(LaunchPageActivity activity) {
        // Hands the cached presenter to BaseActivity_MembersInjector, which sets it on the
        // activity; no other activity member is touched here.
        BaseActivity_MembersInjector.injectMPresenter(activity, launchPagePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private LaunchPageModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here with NullPointerException rather than at build; a second call
            // replaces the first value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(LaunchPageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both inputs must have been set before build, which throws IllegalStateException
         * otherwise.
         */
        public LaunchPageComponentImpl build() {
            // The module is checked first, so if neither input was set the message names
            // LaunchPageModule.
            if (module == null) {
                throw new IllegalStateException(LaunchPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LaunchPageComponentImpl(this);
        }
    }
}
