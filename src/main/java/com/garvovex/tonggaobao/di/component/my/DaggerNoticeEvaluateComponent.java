/*
 * Assembles, once per component instance, the object chain that ends in a NoticeEvaluatePresenter
 * and gives it to NoticeEvaluateActivity. A caller gets a Builder, sets both the
 * NoticeEvaluateModule and the AppComponent, then calls build(). build() runs initialize to wire
 * providers: app-wide objects are read from the AppComponent on demand, the model feeds the
 * module's service factory, and the service, the module's view and four app-wide objects feed the
 * presenter factory. Nothing in the chain is created until inject calls presenterProvider.get();
 * that call builds the chain on first use and reuses it afterwards.
 */
package com.garvovex.tonggaobao.di.component.my;

import android.app.Application;

import com.garvovex.tonggaobao.di2.NoticeEvaluateModule;
import com.garvovex.tonggaobao.di2.NoticeEvaluateViewFactory;
import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.garvovex.tonggaobao.mvp.model.my.NoticeEvaluateModel;
import com.garvovex.tonggaobao.mvp.model.my.NoticeEvaluateModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.NoticeEvaluatePresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.NoticeEvaluatePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.NoticeEvaluateActivity;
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
 * Builds the graph of NoticeEvaluateActivity from a NoticeEvaluateModule and the app component: model, contract
 * service, view and presenter, each made once per instance of this class.
 */
public final class DaggerNoticeEvaluateComponent {
    /**
     * Message of the NullPointerException raised when an AppComponent accessor returns null during
     * a provider's get().
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * The only provider kept as a field; the model, service and view providers stay reachable only
     * through it, so the cached presenter lives as long as this component does.
     */
    private Provider<NoticeEvaluatePresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * inputs are set.
     */
    private DaggerNoticeEvaluateComponent(Builder builder) {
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
        // Each lambda calls its AppComponent accessor at get() time, not here, so a null from the
        // AppComponent surfaces only when the presenter chain is first built, never in build().
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // Declared before the service provider because that factory consumes it; DoubleCheck keeps
        // the first model created and hands that same instance to every later get().
        Provider<NoticeEvaluateModel> modelProvider = DoubleCheck.provider(NoticeEvaluateModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        Provider<EvaluateContract.EvaluateService> serviceProvider = DoubleCheck.provider(com.garvovex.tonggaobao.di2.NoticeEvaluateServiceFactory.create(builder.module, modelProvider));
        // Depends only on the module, so the view is independent of the model and service chain.
        Provider<EvaluateContract.EvaluateView> viewProvider = DoubleCheck.provider(NoticeEvaluateViewFactory.create(builder.module));
        // Arguments follow the presenter factory's parameter order: service, view, error handler,
        // application, image loader, app manager; swapping two of the same type would still
        // compile, so order matters.
        this.presenterProvider = DoubleCheck.provider(NoticeEvaluatePresenterFactory.create(serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(NoticeEvaluateActivity activity) {
        // The first call is when model, service, view and presenter are actually created, so a
        // NullPointerException from any AppComponent accessor propagates out of inject.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Collects the two required inputs; each setter rejects null at once and returns this builder
     * for chaining, and a repeated call keeps the last value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private NoticeEvaluateModule module;

        /**
         * Reached only through the static builder() method.
         */
        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerNoticeEvaluateComponent build() {
            if (module == null) {
                throw new IllegalStateException(NoticeEvaluateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticeEvaluateComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException immediately, so build() can find this field null
            // only if the setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder noticeEvaluateModule(NoticeEvaluateModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
