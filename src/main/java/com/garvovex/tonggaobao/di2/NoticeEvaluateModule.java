/*
 * Dagger module for the evaluation screen that binds EvaluateContract's view to the instance given
 * at construction and its service interface to a NoticeEvaluateModel obtained from the graph.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.garvovex.tonggaobao.mvp.model.my.NoticeEvaluateModel;

import dagger.Module;
import dagger.Provides;

//======================================
// 评价相关
//======================================
@Module
public class NoticeEvaluateModule {

    /**
     * Set only by the constructor and returned unchanged by getView.
     */
    private EvaluateContract.EvaluateView view;

    public NoticeEvaluateModule(EvaluateContract.EvaluateView view) {
        this.view = view;
    }

    @Provides
    EvaluateContract.EvaluateService providePresenter(NoticeEvaluateModel model) {
        return model;
    }

    @Provides
    EvaluateContract.EvaluateView getView() {
        return view;
    }

}
