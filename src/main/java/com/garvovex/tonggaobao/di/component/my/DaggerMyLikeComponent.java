/*
 * Builds the MyLike screen's presenter by hand, mirroring a Dagger component. A Builder takes a
 * MyLikeModule and an AppComponent, build refuses to continue without both, and the constructor
 * calls initialize once to chain app-wide services through the model, the LikesContract service
 * and view from the module, and the presenter. Only the presenter provider is kept, and inject
 * reads it.
 */
package com.garvovex.tonggaobao.di.component.my;

import android.app.Application;

import com.garvovex.tonggaobao.di2.MyLikeModule;
import com.garvovex.tonggaobao.di2.MyLikeProviderFactory;
import com.garvovex.tonggaobao.di2.MyLikeViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import com.garvovex.tonggaobao.mvp.model.my.MyLikeModel;
import com.garvovex.tonggaobao.mvp.model.my.MyLikeModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.MyLikePresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.MyLikePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyLikeActivity;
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
 * Builds the graph of MyLikeActivity from a MyLikeModule and the app component: model, contract
 * service, view and presenter, each made once per instance of this class.
 */
public final class DaggerMyLikeComponent {
    /**
     * Message for the NullPointerException that Preconditions.checkNotNull raises when an
     * app-component method hands back null; every lambda below uses it.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Written once in initialize and only read afterwards, by inject.
     */
    private Provider<MyLikePresenter> presenterProvider;

    /**
     * Private, so the sole way to get an instance is Builder.build after its checks.
     */
    private DaggerMyLikeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder each time; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app-component providers ask it again on every get(); the others are built in dependency
     * order and cached by DoubleCheck.
     */
    private void initialize(final Builder builder) {
        // Kept in a final local so the lambdas stay bound to this AppComponent whatever is later
        // done with the builder.
        final AppComponent appComponent = builder.appComponent;
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // The model draws on the repository manager, Gson and application providers and comes
        // first because the service is built from it.
        Provider<MyLikeModel> modelProvider = DoubleCheck.provider(MyLikeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory gets the module from the builder and the cached model provider,
        // producing the LikesService given to the presenter.
        Provider<LikesContract.LikesService> serviceProvider = DoubleCheck.provider(MyLikeProviderFactory.create(builder.module, modelProvider));
        // The likes view comes from the module only; no app-component value is involved.
        Provider<LikesContract.LikesView> viewProvider = DoubleCheck.provider(MyLikeViewProviderFactory.create(builder.module));
        // No presenter is made yet; DoubleCheck calls its factory on the first get(), which inject
        // triggers.
        this.presenterProvider = DoubleCheck.provider(MyLikePresenterFactory.create(serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(MyLikeActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Stores both inputs until build; setters return the builder so calls chain.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MyLikeModule module;

        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerMyLikeComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyLikeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyLikeComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null fails immediately with NullPointerException; a later call overwrites the
            // earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder myLikeModule(MyLikeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
