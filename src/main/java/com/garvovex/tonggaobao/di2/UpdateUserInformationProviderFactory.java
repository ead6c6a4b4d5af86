/*
 * Supplies UploadService by fetching an UpdateUserInformationModel from modelProvider and handing
 * it to UpdateUserInformationModule.providePresenter, then null-checking what comes back.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateUserInformationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UpdateUserInformationProviderFactory implements Factory<UploadContract.UploadService> {
    private final UpdateUserInformationModule module;
    /**
     * Queried only inside get, once per call; reuse of model instances is up to this provider.
     */
    private final Provider<UpdateUserInformationModel> modelProvider;

    public UpdateUserInformationProviderFactory(UpdateUserInformationModule module, Provider<UpdateUserInformationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<UploadContract.UploadService> create(UpdateUserInformationModule module, Provider<UpdateUserInformationModel> modelProvider) {
        // Same effect as the constructor, typed as Factory so callers need not name this class.
        return new UpdateUserInformationProviderFactory(module, modelProvider);
    }

    @Override
    public UploadContract.UploadService get() {
        // Unlike the sibling factories, this one calls providePresenter rather than provideModel;
        // a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
