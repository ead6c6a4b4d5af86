/*
 * Bridges LaunchPageModule.provideModel into a Dagger Factory. get() pulls a LaunchPageModel from
 * the injected provider, lets the module turn it into the UpdateModel contract type and rejects a
 * null result. This class caches nothing, so repeated get() calls go through provideModel each
 * time.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import com.garvovex.tonggaobao.mvp.model.LaunchPageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This factory supplies the UpdateModel: it asks the provider for a LaunchPageModel and passes it
 * through provideModel.
 */
public final class LaunchPageModule_ProvideModelFactory implements Factory<UpdateContract.UpdateModel> {

    private final LaunchPageModule module;

    /**
     * Asked inside each get(), never at construction, so no model is requested until first needed.
     */
    private final Provider<LaunchPageModel> modelProvider;

    public LaunchPageModule_ProvideModelFactory(LaunchPageModule module, Provider<LaunchPageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<UpdateContract.UpdateModel> create(
            LaunchPageModule module, Provider<LaunchPageModel> modelProvider) {
        return new LaunchPageModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public UpdateContract.UpdateModel get() {
        // The model provider is asked on every get(). A null from provideModel throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
