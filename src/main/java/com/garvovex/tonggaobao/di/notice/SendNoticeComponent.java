/*
 * Creates, per component instance, the chain that yields a SendNoticePresenter and injects it into
 * SendNoticeActivity. The Builder takes a SendNoticeModule and the AppComponent, the latter
 * through its method named initialize, and build() then runs the component's own private
 * initialize. That method feeds the model into the module's contract-model factory and passes
 * contract model, view and four AppComponent objects to the presenter factory. The chain is built
 * on the first inject and reused later.
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.garvovex.tonggaobao.injection.notice.SendNoticeModule;
import com.garvovex.tonggaobao.injection.notice.SendNoticeViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;
import com.garvovex.tonggaobao.mvp.model.notice.SendNoticeModel;
import com.garvovex.tonggaobao.mvp.model.notice.SendNoticeModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.SendNoticePresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;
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
 * Builds the graph of SendNoticeActivity from a SendNoticeModule and the app component: model, contract
 * model, view and presenter, each made once per instance of this class.
 */
public final class SendNoticeComponent {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null while
     * a provider is queried.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Only retained provider; it owns the rest of the graph, so its cached presenter lives as long
     * as this component.
     */
    private Provider<SendNoticePresenter> presenterProvider;

    /**
     * Private; reached only from Builder.build() after both inputs pass their null checks.
     */
    private SendNoticeComponent(Builder builder) {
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
        // Each lambda reads the AppComponent at get() time, so a null accessor result shows up on
        // the first inject rather than in build().
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // Has to be created before the contract-model provider that consumes it; DoubleCheck makes
        // every get() return the first SendNoticeModel made.
        Provider<SendNoticeModel> modelProvider = DoubleCheck.provider(SendNoticeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        Provider<SendNoticeContract.SendNoticeContractModel> contractModelProvider = DoubleCheck.provider(com.garvovex.tonggaobao.injection.notice.SendNoticeContractModelFactory.create(builder.module, modelProvider));
        // Comes from the module only and has no dependence on the model chain.
        Provider<SendNoticeContract.SendNoticeView> viewProvider = DoubleCheck.provider(SendNoticeViewFactory.create(builder.module));
        // Argument order mirrors the presenter factory: contract model, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.SendNoticePresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(SendNoticeActivity activity) {
        // First call creates model, contract model, view and presenter; a NullPointerException
        // from the AppComponent surfaces from this method.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Holds the two inputs; setters reject null immediately, return this builder, and keep the
     * last value when called again.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SendNoticeModule module;

        /**
         * Instances come only from builder().
         */
        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public SendNoticeComponent build() {
            if (module == null) {
                throw new IllegalStateException(SendNoticeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SendNoticeComponent(this);
        }

        /**
         * Sets the AppComponent, despite sharing its name with the component's private
         * initialize(Builder); null throws NullPointerException here, so build() finds null only
         * when this was never called.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder sendNoticeModule(SendNoticeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
