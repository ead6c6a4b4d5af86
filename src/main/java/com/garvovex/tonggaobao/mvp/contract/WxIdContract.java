package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.LookWxIdModel;
import com.garvovex.tonggaobao.mvp.model.entity.WaitForReviewModel;

import io.reactivex.Observable;

/**
 * 微信号 Contract
 */
public interface WxIdContract {
    interface WxIdView extends IView {
        void showWxId(String name, String wx);
        /**
         * Reports a numeric review status for the given idNumber.
         */
        void onReviewStatus(String idNumber, int status);
        void onReviewItemClick(String type, int position, WaitForReviewModel.ListBean listBean);
        /**
         * Review list results arrive with the refresh flag.
         */
        void showReviewList(boolean refresh, WaitForReviewModel model);
    }

    /**
     * fetchReviewList and submitReview both take status, sort type and params as strings.
     * fetchWxId has no status.
     */
    interface WxIdService extends IModel {
        Observable<LookWxIdModel> fetchWxId(String sortType, String params);
        Observable<WaitForReviewModel> fetchReviewList(String status, String sortType, String params);
        Observable<BaseJson> submitReview(String status, String sortType, String params);
    }
}
