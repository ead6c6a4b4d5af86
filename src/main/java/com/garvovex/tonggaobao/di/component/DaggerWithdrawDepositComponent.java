/*
 * Hand-wires the withdraw-deposit screen's presenter in the form of a Dagger component. Builder
 * gathers a WithdrawDepositModule and an AppComponent, build validates both, and the private
 * constructor runs initialize once to link app-wide services into the model, the ParamsContract
 * service and view from the module, and the presenter. Afterwards only the presenter provider
 * remains, and inject is its only reader.
 */
package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.WithdrawDepositModule;
import com.garvovex.tonggaobao.di2.WithdrawDepositProviderFactory;
import com.garvovex.tonggaobao.di2.WithdrawDepositViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.my.WithdrawDepositModel;
import com.garvovex.tonggaobao.mvp.model.my.WithdrawDepositModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.WithdrawDepositPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.WithdrawDepositPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WithdrawDepositActivity;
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
 * Builds the graph of WithdrawDepositActivity from a WithdrawDepositModule and the app component: model, contract
 * service, view and presenter, each made once per instance of this class.
 */
public final class DaggerWithdrawDepositComponent {
    /**
     * Text of the NullPointerException that Preconditions.checkNotNull throws when an
     * app-component method returns null; all six lambdas below share it.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Assigned once in initialize; inject only reads it.
     */
    private Provider<WithdrawDepositPresenter> presenterProvider;

    /**
     * Private, so instances exist only through Builder.build once both inputs are present.
     */
    private DaggerWithdrawDepositComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call gives a new, empty builder; builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app-component providers ask it again on every get(); the others are built in dependency
     * order and cached by DoubleCheck.
     */
    private void initialize(final Builder builder) {
        // Held in a final local so the lambdas keep this component's AppComponent even if the
        // builder is set again after build.
        final AppComponent appComponent = builder.appComponent;
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
        // The model is built from the repository manager, Gson and application providers, and is
        // needed first because the service below is made from it.
        Provider<WithdrawDepositModel> modelProvider = DoubleCheck.provider(WithdrawDepositModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory receives the module passed to the builder and the cached model
        // provider, and yields the ParamsService the presenter uses.
        Provider<ParamsContract.ParamsService> serviceProvider = DoubleCheck.provider(WithdrawDepositProviderFactory.create(builder.module, modelProvider));
        // The view is produced from the module alone, without any app-component input.
        Provider<ParamsContract.ParamsView> viewProvider = DoubleCheck.provider(WithdrawDepositViewProviderFactory.create(builder.module));
        // DoubleCheck first calls the presenter factory on the first get(), which comes from
        // inject rather than from initialize.
        this.presenterProvider = DoubleCheck.provider(WithdrawDepositPresenterFactory.create(serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(WithdrawDepositActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Holds the two inputs until build; each setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private WithdrawDepositModule module;

        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerWithdrawDepositComponent build() {
            if (module == null) {
                throw new IllegalStateException(WithdrawDepositModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawDepositComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, before build; a repeated call
            // replaces the stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder withdrawDepositModule(WithdrawDepositModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
