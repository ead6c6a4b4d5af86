/*
 * Builds UserService by asking modelProvider for a MyModel, passing it through
 * MyModule.provideModel and refusing null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.garvovex.tonggaobao.mvp.model.my.MyModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyProviderFactory implements Factory<UserContract.UserService> {
    private final MyModule module;
    /**
     * Consulted once per get call; this factory keeps no result between calls.
     */
    private final Provider<MyModel> modelProvider;

    public MyProviderFactory(MyModule module, Provider<MyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<UserContract.UserService> create(MyModule module, Provider<MyModel> modelProvider) {
        return new MyProviderFactory(module, modelProvider);
    }

    @Override
    public UserContract.UserService get() {
        // provideModel returns its argument unchanged, so a null MyModel from the provider throws
        // NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
