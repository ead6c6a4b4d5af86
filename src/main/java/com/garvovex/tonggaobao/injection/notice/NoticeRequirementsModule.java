/*
 * Dagger module for notice requirements that hands out the RecommendContract view given at
 * construction and binds NoticeRequirementsContractModel to NoticeRequirementsModel.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeRequirementsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeRequirementsModule {

    private RecommendContract.NoticeRequirementsView view;

    public NoticeRequirementsModule(RecommendContract.NoticeRequirementsView view) {
        this.view = view;
    }

    /**
     * Dagger resolves the model parameter, and returning it lets callers depend only on the
     * interface.
     */
    @Provides
    RecommendContract.NoticeRequirementsContractModel providePresenter(NoticeRequirementsModel model) {
        return model;
    }

    @Provides
    RecommendContract.NoticeRequirementsView getView() {
        return view;
    }
}
