/*
 * Serves the view half of WithdrawDepositModule, while WithdrawDepositProviderFactory serves the
 * service half.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ParamsView stored in WithdrawDepositModule.
 */
public final class WithdrawDepositViewProviderFactory implements Factory<ParamsContract.ParamsView> {
    private final WithdrawDepositModule module;

    public WithdrawDepositViewProviderFactory(WithdrawDepositModule module) {
        this.module = module;
    }

    public static Factory<ParamsContract.ParamsView> create(WithdrawDepositModule module) {
        return new WithdrawDepositViewProviderFactory(module);
    }

    @Override
    public ParamsContract.ParamsView get() {
        // getView returns the constructor argument as stored, so a null ParamsView passed to
        // WithdrawDepositModule surfaces here as NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
