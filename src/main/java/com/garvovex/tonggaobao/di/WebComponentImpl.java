/*
 * Connects WebActivity to its presenter through a hand-written component. A Builder gathers an
 * AppComponent and a WebModule, build insists on both, and the private constructor runs initialize
 * a single time to chain app-wide services into the model, the module's base service and view, and
 * the presenter. Only the resulting presenter provider is stored, and inject is what reads it.
 */
package com.garvovex.tonggaobao.di;

import android.app.Application;

import com.garvovex.tonggaobao.di.provider.WebModule;
import com.garvovex.tonggaobao.di.provider.WebModule_GetViewFactory;
import com.garvovex.tonggaobao.di.provider.WebModule_ProvideModelFactory;
import com.garvovex.tonggaobao.mvp.contract3.BaseContract;
import com.garvovex.tonggaobao.mvp.model.WebModel;
import com.garvovex.tonggaobao.mvp.model.WebModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.WebPresenter;
import com.garvovex.tonggaobao.mvp.presenter.WebPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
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
 * Builds the web page's object graph. The model and view come from WebModule;
 * the remaining inputs come from the app component.
 */
public final class WebComponentImpl {

    /**
     * Filled in only by initialize; as a DoubleCheck it returns the same WebPresenter to every
     * inject on this component.
     */
    private Provider<WebPresenter> webPresenterProvider;

    /**
     * Private, so instances come solely from Builder.build once its checks pass.
     */
    private WebComponentImpl(Builder builder) {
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
        // Copied into a final local so the lambdas below stay tied to this AppComponent even if
        // the builder is reused.
        final AppComponent appComponent = builder.appComponent;
        // Each lambda queries the app component afresh on every get() and throws
        // NullPointerException with this message when the result is null.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");

        Provider<WebModel> webModelProvider = DoubleCheck.provider(WebModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module and the cached WebModel provider feed the module's factory, giving the
        // BaseService the presenter is built with.
        Provider<BaseContract.BaseService> baseModelProvider = DoubleCheck.provider(WebModule_ProvideModelFactory.create(builder.module, webModelProvider));
        // The base view is produced from the module only; no app-component value reaches it.
        Provider<BaseContract.BaseView> baseViewProvider = DoubleCheck.provider(WebModule_GetViewFactory.create(builder.module));
        // The presenter factory is not called here; it runs on the first get(), triggered by
        // inject.
        this.webPresenterProvider = DoubleCheck.provider(WebPresenterFactory.create(baseModelProvider, baseViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public void inject(WebActivity activity) {
        // Gives the cached presenter to BaseActivity_MembersInjector to set on the activity; no
        // other activity member is injected.
        BaseActivity_MembersInjector.injectMPresenter(activity, webPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private WebModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null fails right away with NullPointerException; calling twice keeps only the last
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder webModule(WebModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both inputs must have been set before build, which throws IllegalStateException
         * otherwise.
         */
        public WebComponentImpl build() {
            // Checked before appComponent, so an empty builder reports WebModule as missing.
            if (module == null) {
                throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WebComponentImpl(this);
        }
    }
}
