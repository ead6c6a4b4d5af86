/*
 * Dagger module for sending a notice that exposes the SendNoticeContract view passed to its
 * constructor and binds SendNoticeContractModel requests to a SendNoticeModel taken from the
 * graph.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;
import com.garvovex.tonggaobao.mvp.model.notice.SendNoticeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SendNoticeModule {

    private SendNoticeContract.SendNoticeView view;

    public SendNoticeModule(SendNoticeContract.SendNoticeView view) {
        this.view = view;
    }

    @Provides
    SendNoticeContract.SendNoticeContractModel providePresenter(SendNoticeModel model) {
        return model;
    }

    @Provides
    SendNoticeContract.SendNoticeView getView() {
        return view;
    }
}
