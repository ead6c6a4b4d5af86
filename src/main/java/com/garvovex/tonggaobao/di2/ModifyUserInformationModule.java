/*
 * Stores the SubmitView handed to its constructor and returns ModifyUserInformationModel typed as
 * SubmitService; the two ModifyUserInformation factories read both through it.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import com.garvovex.tonggaobao.mvp.model.my.ModifyUserInformationModel;

public class ModifyUserInformationModule {
    private SubmitContract.SubmitView view;

    public ModifyUserInformationModule(SubmitContract.SubmitView view) {
        this.view = view;
    }

    SubmitContract.SubmitService provideModel(ModifyUserInformationModel model) {
        return model;
    }

    SubmitContract.SubmitView getView() {
        return view;
    }
}
