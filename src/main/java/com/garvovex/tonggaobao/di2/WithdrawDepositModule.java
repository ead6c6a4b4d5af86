/*
 * Gives the two WithdrawDeposit factories their inputs: the stored view for one and the model for
 * the other.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.my.WithdrawDepositModel;

/**
 * Pairs the ParamsView passed in with WithdrawDepositModel, exposed as ParamsService.
 */
public class WithdrawDepositModule {
    private ParamsContract.ParamsView view;

    public WithdrawDepositModule(ParamsContract.ParamsView view) {
        this.view = view;
    }

    /**
     * Returns the same object; this compiles only because WithdrawDepositModel is a ParamsService.
     */
    ParamsContract.ParamsService provideModel(WithdrawDepositModel model) {
        return model;
    }

    ParamsContract.ParamsView getView() {
        return view;
    }
}
