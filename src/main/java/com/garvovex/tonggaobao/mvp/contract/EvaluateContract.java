package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.EvaluateModel;

import io.reactivex.Observable;

/**
 * 评价 Contract
 */
public interface EvaluateContract {
    interface EvaluateView extends IView {
        void showEvaluation(EvaluateModel model);
    }

    interface EvaluateService extends IModel {
        /**
         * All four inputs, status included, are passed as strings. The result comes back as an
         * EvaluateModel for showEvaluation.
         */
        Observable<EvaluateModel> fetchDrawInfo(String recruitId, String jobId, String entryId, String status);
    }
}
