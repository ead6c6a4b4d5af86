/*
 * Wires MyOrderActivity to its presenter with a hand-written component. The Builder collects a
 * MyOrderModule and an AppComponent, build validates both, and the private constructor runs
 * initialize a single time, linking app-wide services into the model, the OrderContract service
 * and view from the module, and then the presenter. After construction only the presenter provider
 * is kept, read by inject.
 */
package com.garvovex.tonggaobao.di.component.my;

import android.app.Application;

import com.garvovex.tonggaobao.di2.MyOrderModule;
import com.garvovex.tonggaobao.di2.MyOrderProviderFactory;
import com.garvovex.tonggaobao.di2.MyOrderViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import com.garvovex.tonggaobao.mvp.model.my.MyOrderModel;
import com.garvovex.tonggaobao.mvp.model.my.MyOrderModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.MyOrderPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.MyOrderPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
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
 * Builds the graph of MyOrderActivity from a MyOrderModule and the app component: model, contract
 * service, view and presenter, each made once per instance of this class.
 */
public final class DaggerMyOrderComponent {
    /**
     * Text of the NullPointerException thrown by Preconditions.checkNotNull if an app-component
     * method returns null; shared by all six lambdas below.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Set once by initialize; after that only inject reads it.
     */
    private Provider<MyOrderPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build once both inputs have been confirmed.
     */
    private DaggerMyOrderComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call starts a new, empty builder with no state shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app-component providers ask it again on every get(); the others are built in dependency
     * order and cached by DoubleCheck.
     */
    private void initialize(final Builder builder) {
        // A final local, so the lambdas below keep this AppComponent even if the builder is reused
        // to build another component.
        final AppComponent appComponent = builder.appComponent;
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // The model depends on the repository manager, Gson and application providers and must
        // exist before the service that is built from it.
        Provider<MyOrderModel> modelProvider = DoubleCheck.provider(MyOrderModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory takes the module from the builder plus the cached model provider
        // and yields the OrderService for the presenter.
        Provider<OrderContract.OrderService> serviceProvider = DoubleCheck.provider(MyOrderProviderFactory.create(builder.module, modelProvider));
        // The order view is built from the module alone, with no app-component input.
        Provider<OrderContract.OrderView> viewProvider = DoubleCheck.provider(MyOrderViewProviderFactory.create(builder.module));
        // The presenter is not created here; its factory first runs when inject calls get().
        this.presenterProvider = DoubleCheck.provider(MyOrderPresenterFactory.create(serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(MyOrderActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Keeps the two inputs until build; each setter returns the builder for chaining.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MyOrderModule module;

        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerMyOrderComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyOrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyOrderComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null is refused at once with NullPointerException; calling again replaces the stored
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder myOrderModule(MyOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
