/*
 * Supplies ReleaseService by pulling a MyReleaseModel from modelProvider, routing it through
 * MyReleaseModule.provideModel and checking for null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import com.garvovex.tonggaobao.mvp.model.my.MyReleaseModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyReleaseProviderFactory implements Factory<ReleaseContract.ReleaseService> {
    private final MyReleaseModule module;
    private final Provider<MyReleaseModel> modelProvider;

    public MyReleaseProviderFactory(MyReleaseModule module, Provider<MyReleaseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static shortcut for the constructor that hides the concrete class behind the Factory type.
     */
    public static Factory<ReleaseContract.ReleaseService> create(MyReleaseModule module, Provider<MyReleaseModel> modelProvider) {
        return new MyReleaseProviderFactory(module, modelProvider);
    }

    @Override
    public ReleaseContract.ReleaseService get() {
        // Order per call: fetch the model, map it through the module, then null-check; a null
        // result throws NullPointerException carrying this text.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
