package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.my.WithdrawDepositModel;

/**
 * Pairs the View2 passed in with WithdrawDepositModel, exposed as ParamsService.
 */
public class WithdrawDepositModule {
    private ParamsContract.View2 view;

    public WithdrawDepositModule(ParamsContract.View2 view) {
        this.view = view;
    }

    ParamsContract.ParamsService provideModel(WithdrawDepositModel model) {
        return model;
    }

    ParamsContract.View2 getView() {
        return view;
    }
}
