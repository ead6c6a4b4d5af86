/*
 * Produces WxIdService from a WaitForReviewModel fetched from modelProvider, passed through
 * WaitForReviewModule.provideModel and refused if null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import com.garvovex.tonggaobao.mvp.model.my.WaitForReviewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WaitForReviewProviderFactory implements Factory<WxIdContract.WxIdService> {
    private final WaitForReviewModule module;
    /**
     * Only read inside get; building the factory does not touch the provider.
     */
    private final Provider<WaitForReviewModel> modelProvider;

    public WaitForReviewProviderFactory(WaitForReviewModule module, Provider<WaitForReviewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<WxIdContract.WxIdService> create(WaitForReviewModule module, Provider<WaitForReviewModel> modelProvider) {
        return new WaitForReviewProviderFactory(module, modelProvider);
    }

    @Override
    public WxIdContract.WxIdService get() {
        // The model is fetched first, then mapped by the module; provideModel adds nothing, so a
        // null model throws NullPointerException with this text.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
