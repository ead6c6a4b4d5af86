/*
 * Keeps a FansView from its constructor and exposes MyFansModel as FansService for
 * MyFansProviderFactory and MyFansViewProviderFactory.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.FansContract;
import com.garvovex.tonggaobao.mvp.model.my.MyFansModel;

public class MyFansModule {
    private FansContract.FansView view;

    public MyFansModule(FansContract.FansView view) {
        this.view = view;
    }

    /**
     * Returns the argument itself, typed as the interface.
     */
    FansContract.FansService provideModel(MyFansModel model) {
        return model;
    }

    FansContract.FansView getView() {
        return view;
    }
}
