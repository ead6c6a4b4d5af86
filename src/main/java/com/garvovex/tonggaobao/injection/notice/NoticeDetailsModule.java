/*
 * Dagger module for the notice details screen that exposes the view it was built with and binds
 * NoticeDetailsContractModel to a NoticeDetailsModel supplied by the graph.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeDetailsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeDetailsModule {

    /**
     * Held for the module's lifetime and returned unchanged by getView.
     */
    private NoticeDetailsContract.NoticeDetailsView view;

    public NoticeDetailsModule(NoticeDetailsContract.NoticeDetailsView view) {
        this.view = view;
    }

    @Provides
    NoticeDetailsContract.NoticeDetailsContractModel providePresenter(NoticeDetailsModel model) {
        return model;
    }

    @Provides
    NoticeDetailsContract.NoticeDetailsView getView() {
        return view;
    }
}
