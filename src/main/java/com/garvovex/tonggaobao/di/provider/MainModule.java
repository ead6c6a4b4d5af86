/*
 * Dagger module for sign-in on the main screen: it injects the SignInView given at construction
 * and binds MainModel as the SignInService.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import com.garvovex.tonggaobao.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private SignInContract.SignInView view;

    public MainModule(SignInContract.SignInView view) {
        this.view = view;
    }

    /**
     * The MainModel argument comes from the Dagger graph, not from this module.
     */
    @Provides
    SignInContract.SignInService provideModel(MainModel model) {
        return model;
    }

    @Provides
    SignInContract.SignInView getView() {
        return this.view;
    }

}
