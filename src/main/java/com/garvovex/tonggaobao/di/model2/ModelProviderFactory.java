/*
 * Builds ModelListService values by pulling a ModelModel from modelProvider and passing it through
 * ModelModule.provideModel, rejecting null results.
 */
package com.garvovex.tonggaobao.di.model2;

import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import com.garvovex.tonggaobao.mvp.model.model.ModelModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelProviderFactory implements Factory<ModelListContract.ModelListService> {
    private final ModelModule module;
    /**
     * Queried once per get call and this class caches nothing, so whether instances are reused
     * depends on the provider.
     */
    private final Provider<ModelModel> modelProvider;

    public ModelProviderFactory(ModelModule module, Provider<ModelModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<ModelListContract.ModelListService> create(ModelModule module, Provider<ModelModel> modelProvider) {
        return new ModelProviderFactory(module, modelProvider);
    }

    @Override
    public ModelListContract.ModelListService get() {
        // A null from provideModel, which here means modelProvider yielded null, throws
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
