/*
 * Supplies ParamsService by taking a WithdrawDepositModel from modelProvider, passing it through
 * WithdrawDepositModule.provideModel and rejecting null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.my.WithdrawDepositModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawDepositProviderFactory implements Factory<ParamsContract.ParamsService> {
    private final WithdrawDepositModule module;
    /**
     * Called once per get; whether each call yields a new model is decided by this provider.
     */
    private final Provider<WithdrawDepositModel> modelProvider;

    public WithdrawDepositProviderFactory(WithdrawDepositModule module, Provider<WithdrawDepositModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<ParamsContract.ParamsService> create(WithdrawDepositModule module, Provider<WithdrawDepositModel> modelProvider) {
        // Static equivalent of the constructor that returns only the Factory interface.
        return new WithdrawDepositProviderFactory(module, modelProvider);
    }
    @Override
    public ParamsContract.ParamsService get() {
        // A null model passes through provideModel untouched and makes checkNotNull throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
