/*
 * Dagger module for the WX login screen: it injects the LoginView passed to its constructor and
 * exposes WXLoginActivityModel as the LoginService.
 */
package com.garvovex.tonggaobao.di.provider.login;

import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.model.login.WXLoginActivityModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WXLoginModule {
    private LoginContract.LoginView view;

    public WXLoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    /**
     * Dagger supplies the WXLoginActivityModel, so this method only narrows it to the LoginService
     * interface.
     */
    @Provides
    LoginContract.LoginService provideModel(WXLoginActivityModel model){
        return model;
    }

    @Provides
    LoginContract.LoginView getView(){
        return this.view;
    }


}
