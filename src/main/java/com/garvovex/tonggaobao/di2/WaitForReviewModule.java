/*
 * Keeps a WxIdView passed in and returns WaitForReviewModel typed as WxIdService;
 * WaitForReviewProviderFactory and WaitForReviewViewProviderFactory read both.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import com.garvovex.tonggaobao.mvp.model.my.WaitForReviewModel;

public class WaitForReviewModule {
    private WxIdContract.WxIdView view;

    public WaitForReviewModule(WxIdContract.WxIdView view) {
        this.view = view;
    }

    WxIdContract.WxIdService provideModel(WaitForReviewModel model) {
        return model;
    }

    WxIdContract.WxIdView getView() {
        return view;
    }
}
