/*
 * Produces SubmitService by fetching a ModifyUserInformationModel from modelProvider and routing
 * it through ModifyUserInformationModule.provideModel, which returns the same object as the
 * interface type.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import com.garvovex.tonggaobao.mvp.model.my.ModifyUserInformationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModifyUserInformationProviderFactory implements Factory<SubmitContract.SubmitService> {
    private final ModifyUserInformationModule module;
    private final Provider<ModifyUserInformationModel> modelProvider;

    public ModifyUserInformationProviderFactory(ModifyUserInformationModule module, Provider<ModifyUserInformationModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static entry point with the same effect as the constructor; it returns the Factory interface
     * type.
     */
    public static Factory<SubmitContract.SubmitService> create(ModifyUserInformationModule module, Provider<ModifyUserInformationModel> modelProvider) {
        return new ModifyUserInformationProviderFactory(module, modelProvider);
    }

    @Override
    public SubmitContract.SubmitService get() {
        // Null is refused here: checkNotNull throws NullPointerException with the message, so
        // callers of get never receive null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
