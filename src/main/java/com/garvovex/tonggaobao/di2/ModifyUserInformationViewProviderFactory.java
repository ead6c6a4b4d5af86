/*
 * Hands out the SubmitView that ModifyUserInformationModule was built with and guards against a
 * null view.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyUserInformationViewProviderFactory implements Factory<SubmitContract.SubmitView> {
    private final ModifyUserInformationModule module;

    public ModifyUserInformationViewProviderFactory(ModifyUserInformationModule module) {
        this.module = module;
    }

    public static Factory<SubmitContract.SubmitView> create(ModifyUserInformationModule module) {
        return new ModifyUserInformationViewProviderFactory(module);
    }

    @Override
    public SubmitContract.SubmitView get() {
        // Nothing is cached here: every get returns whatever getView holds, and a null view passed
        // to the module constructor fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
