package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.BaseContract;
import com.garvovex.tonggaobao.mvp.model.WebModel;

/**
 * Supplies BaseService by passing a WebModel from the provider through WebModule.provideModel.
 */
public final class WebModule_ProvideModelFactory implements dagger.internal.Factory<BaseContract.BaseService> {
    private final WebModule module;

    private final javax.inject.Provider<WebModel> modelProvider;

    public WebModule_ProvideModelFactory(WebModule module, javax.inject.Provider<WebModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static dagger.internal.Factory<BaseContract.BaseService> create(WebModule module, javax.inject.Provider<WebModel> modelProvider) {
        return new WebModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public BaseContract.BaseService get() {
        // Each get() asks the provider again. A null result throws NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
