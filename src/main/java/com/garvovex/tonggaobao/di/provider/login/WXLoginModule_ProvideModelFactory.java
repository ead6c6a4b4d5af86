package com.garvovex.tonggaobao.di.provider.login;

import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.model.login.WXLoginActivityModel;

/**
 * Supplies LoginService: it asks the provider for a WXLoginActivityModel and passes it through
 * WXLoginModule.provideModel.
 */
public final class WXLoginModule_ProvideModelFactory implements dagger.internal.Factory<LoginContract.LoginService> {
    private final WXLoginModule module;

    private final javax.inject.Provider<WXLoginActivityModel> modelProvider;

    public WXLoginModule_ProvideModelFactory(WXLoginModule module, javax.inject.Provider<WXLoginActivityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static dagger.internal.Factory<LoginContract.LoginService> create(WXLoginModule module, javax.inject.Provider<WXLoginActivityModel> modelProvider) {
        return new WXLoginModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public LoginContract.LoginService get() {
        // The provider is asked on every get(). A null from provideModel throws
        // NullPointerException with this message rather than returning null.
        return dagger.internal.Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
