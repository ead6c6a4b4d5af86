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
        void onWxIdRefused(String message, String noticeId);
        /**
         * Reports the revealed WeChat id and the number of views it used up.
         */
        void onWxIdRevealed(String wxId, int viewCost);
        void onApplicantJudged(String status, int position, WaitForReviewModel.ListBean listBean);
        /**
         * Review list results arrive with the refresh flag.
         */
        void showReviewList(boolean refresh, WaitForReviewModel model);
    }

    /**
     * All parameters are strings: fetchReviewList takes the recruit id and the paging values,
     * submitReview the entry id, the new status and the applicant's user id.
     */
    interface WxIdService extends IModel {
        Observable<LookWxIdModel> fetchWxId(String recruitId, String userId);
        Observable<WaitForReviewModel> fetchReviewList(String recruitId, String lastId, String page);
        Observable<BaseJson> submitReview(String entryId, String status, String userId);
    }
}
