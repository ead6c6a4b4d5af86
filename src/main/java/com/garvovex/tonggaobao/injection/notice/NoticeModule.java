/*
 * Dagger module for the notice list that exposes the NoticeListContract view from its constructor
 * and binds NoticeContractModel requests to a NoticeModel instance from the graph.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeModule {

    private NoticeListContract.NoticeView view;

    public NoticeModule(NoticeListContract.NoticeView view) {
        this.view = view;
    }

    @Provides
    NoticeListContract.NoticeContractModel providePresenter(NoticeModel model) {
        return model;
    }

    @Provides
    NoticeListContract.NoticeView getView() {
        return view;
    }
}
