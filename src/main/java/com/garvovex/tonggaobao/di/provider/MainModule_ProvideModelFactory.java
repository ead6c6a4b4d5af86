/*
 * Bridges a MainModel provider and a MainModule into a Factory for SignInService: get() pulls a
 * model, hands it to provideModel and checks the result for null.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import com.garvovex.tonggaobao.mvp.model.MainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SignInService contract by fetching a MainModel and returning it through
 * MainModule.provideModel.
 */
public final class MainModule_ProvideModelFactory implements Factory<SignInContract.SignInService> {

    private final MainModule module;

    /**
     * Supplies the MainModel argument on each get(); whether repeated calls see the same model
     * depends on how this provider is scoped.
     */
    private final Provider<MainModel> modelProvider;

    public MainModule_ProvideModelFactory(MainModule module, Provider<MainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static equivalent of the constructor; no caching is added, so every get() on the returned
     * factory runs provideModel again.
     */
    public static Factory<SignInContract.SignInService> create(MainModule module, Provider<MainModel> modelProvider) {
        return new MainModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public SignInContract.SignInService get() {
        // The provider is consulted on each call. A null from provideModel throws
        // NullPointerException, not a silent null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
