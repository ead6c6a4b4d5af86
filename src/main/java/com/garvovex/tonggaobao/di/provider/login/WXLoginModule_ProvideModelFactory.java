/*
 * Produces LoginService for injection: get() takes a WXLoginActivityModel from the provider,
 * passes it to WXLoginModule.provideModel and returns the result only when it is non-null. Module
 * and provider are set once and reused by every call.
 */
package com.garvovex.tonggaobao.di.provider.login;

import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.model.login.WXLoginActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LoginService: it asks the provider for a WXLoginActivityModel and passes it through
 * WXLoginModule.provideModel.
 */
public final class WXLoginModule_ProvideModelFactory implements Factory<LoginContract.LoginService> {
    private final WXLoginModule module;

    /**
     * Source of the WXLoginActivityModel argument; its scope decides whether successive services
     * share one model.
     */
    private final Provider<WXLoginActivityModel> modelProvider;

    public WXLoginModule_ProvideModelFactory(WXLoginModule module, Provider<WXLoginActivityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static equivalent of the constructor; it adds no caching, so provideModel runs on each
     * get().
     */
    public static Factory<LoginContract.LoginService> create(WXLoginModule module, Provider<WXLoginActivityModel> modelProvider) {
        return new WXLoginModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public LoginContract.LoginService get() {
        // The provider is asked on every get(). A null from provideModel throws
        // NullPointerException with this message rather than returning null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
