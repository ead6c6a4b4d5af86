/*
 * Combines a WebModule with a WebModel provider to produce BaseService instances; each get()
 * fetches a model, lets the module turn it into the service and rejects a null outcome.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.BaseContract;
import com.garvovex.tonggaobao.mvp.model.WebModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BaseService by passing a WebModel from the provider through WebModule.provideModel.
 */
public final class WebModule_ProvideModelFactory implements Factory<BaseContract.BaseService> {
    private final WebModule module;

    /**
     * Supplies the WebModel for provideModel; its own scope decides whether successive services
     * share one model.
     */
    private final Provider<WebModel> modelProvider;

    public WebModule_ProvideModelFactory(WebModule module, Provider<WebModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static equivalent of the constructor; nothing is memoised, so provideModel runs on every
     * get().
     */
    public static Factory<BaseContract.BaseService> create(WebModule module, Provider<WebModel> modelProvider) {
        return new WebModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public BaseContract.BaseService get() {
        // Each get() asks the provider again. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
