/*
 * Returns the UploadView obtained from UpdateUserInformationModule.getView and refuses null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateUserInformationViewProviderFactory implements Factory<UploadContract.UploadView> {
    /**
     * The same module type also backs RxPermissionsFactory and
     * UpdateUserInformationProviderFactory.
     */
    private final UpdateUserInformationModule module;

    public UpdateUserInformationViewProviderFactory(UpdateUserInformationModule module) {
        this.module = module;
    }

    public static Factory<UploadContract.UploadView> create(UpdateUserInformationModule module) {
        return new UpdateUserInformationViewProviderFactory(module);
    }

    @Override
    public UploadContract.UploadView get() {
        // getView is called afresh on every get and its result is not kept; a null value throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
