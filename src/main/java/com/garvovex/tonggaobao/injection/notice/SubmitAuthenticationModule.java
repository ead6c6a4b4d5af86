/*
 * Dagger module for submitting authentication that keeps the view given at construction and binds
 * SubmitAuthenticationContractModel to a SubmitAuthenticationModel resolved from the graph.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.notice.SubmitAuthenticationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SubmitAuthenticationModule {

    private SubmitAuthenticationContract.SubmitAuthenticationView view;

    public SubmitAuthenticationModule(SubmitAuthenticationContract.SubmitAuthenticationView view) {
        this.view = view;
    }

    /**
     * The injected model is returned unchanged, so every consumer of the interface receives the
     * SubmitAuthenticationModel that Dagger built.
     */
    @Provides
    SubmitAuthenticationContract.SubmitAuthenticationContractModel providePresenter(SubmitAuthenticationModel model) {
        return model;
    }

    @Provides
    SubmitAuthenticationContract.SubmitAuthenticationView getView() {
        return view;
    }
}
