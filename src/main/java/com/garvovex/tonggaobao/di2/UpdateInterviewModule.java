/*
 * Dagger module for the interview-update screen that keeps the view handed to its constructor,
 * binds the service interface to UpdateInterviewModel, and builds RxPermissions from that view's
 * activity.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateInterviewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class UpdateInterviewModule {

    private InterviewContract.InterviewView view;

    public UpdateInterviewModule(InterviewContract.InterviewView view) {
        this.view = view;
    }

    @Provides
    InterviewContract.InterviewService providePresenter(UpdateInterviewModel model) {
        return model;
    }

    @Provides
    InterviewContract.InterviewView getView() {
        return view;
    }

    /**
     * There is no scope annotation, so each request creates a new RxPermissions tied to the view's
     * activity at that moment.
     */
    @Provides
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }

}
