package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

/**
 * Pairs the callbacks of the apply screen with the model calls that fetch the share poster and
 * submit the application.
 */
public interface PhotoContract {

    interface ApplyNoticeView extends IView {

        void onApplySuccess();

        void sharePoster(String imagePath);
    }

    interface ApplyNoticeContractModel extends IModel {
        Observable<PhotoModel> fetchSharePhoto(String userId, String jobId, String recruitId);

        /**
         * Same first three arguments and order as fetchSharePhoto, plus drawMoney.
         */
        Observable<BaseJson> enterRecruit(String userId, String jobId, String recruitId, String drawMoney);

    }
}
