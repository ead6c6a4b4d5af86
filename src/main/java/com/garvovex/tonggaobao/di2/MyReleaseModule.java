/*
 * Keeps the ReleaseView passed to its constructor and exposes MyReleaseModel as ReleaseService,
 * both read by MyReleaseProviderFactory and MyReleaseViewProviderFactory.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import com.garvovex.tonggaobao.mvp.model.my.MyReleaseModel;

public class MyReleaseModule {
    private ReleaseContract.ReleaseView view;

    public MyReleaseModule(ReleaseContract.ReleaseView view) {
        this.view = view;
    }

    ReleaseContract.ReleaseService provideModel(MyReleaseModel model) {
        return model;
    }

    ReleaseContract.ReleaseView getView() {
        return view;
    }
}
