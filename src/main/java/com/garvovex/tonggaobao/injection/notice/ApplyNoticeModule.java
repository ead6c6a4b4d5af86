/*
 * Dagger module for the notice application screen that exposes the PhotoContract view supplied at
 * construction and binds the ApplyNoticeContractModel interface to an ApplyNoticeModel obtained
 * from the graph.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.model.notice.ApplyNoticeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplyNoticeModule {

    private PhotoContract.ApplyNoticeView view;

    public ApplyNoticeModule(PhotoContract.ApplyNoticeView view) {
        this.view = view;
    }

    @Provides
    PhotoContract.ApplyNoticeContractModel providePresenter(ApplyNoticeModel model) {
        return model;
    }

    @Provides
    PhotoContract.ApplyNoticeView getView() {
        return view;
    }
}
