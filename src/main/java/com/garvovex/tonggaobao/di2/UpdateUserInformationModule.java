/*
 * Dagger module for the user-information upload screen that binds UploadContract's view to the
 * constructor argument and its service to UpdateUserInformationModel, and provides RxPermissions
 * built from the view's activity.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateUserInformationModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class UpdateUserInformationModule {

    private UploadContract.UploadView view;

    public UpdateUserInformationModule(UploadContract.UploadView view) {
        this.view = view;
    }

    @Provides
    UploadContract.UploadService providePresenter(UpdateUserInformationModel model) {
        return model;
    }

    @Provides
    UploadContract.UploadView getView() {
        return view;
    }

    @Provides
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }

}
