/*
 * Dagger module for notice authentication that exposes the AuthenticationContract view passed to
 * its constructor and binds the contract model interface to AuthenticationModel.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.notice.AuthenticationModel;

import dagger.Module;
import dagger.Provides;

/**
 * 认证通告
 */
@Module
public class AuthenticationModule {

    private AuthenticationContract.AuthenticationView view;

    public AuthenticationModule(AuthenticationContract.AuthenticationView view) {
        this.view = view;
    }

    /**
     * Dagger builds the AuthenticationModel argument itself, and this method only narrows it to
     * the interface.
     */
    @Provides
    AuthenticationContract.AuthenticationContractModel providePresenter(AuthenticationModel model) {
        return model;
    }

    @Provides
    AuthenticationContract.AuthenticationView getView() {
        return view;
    }
}
