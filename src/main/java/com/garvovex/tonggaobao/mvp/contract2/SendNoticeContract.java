/*
 * Pairs the view callback that shows the send-notice info with the model calls that load that info
 * and submit a notice.
 */
package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.SendNoticeModel;

import io.reactivex.Observable;

import java.util.Map;

public interface SendNoticeContract {

    interface SendNoticeView extends IView {

        void showSendNoticeInfo(SendNoticeModel sendNoticeModel);
    }


    interface SendNoticeContractModel extends IModel {

        /**
         * The token comes from the caller as an argument here.
         */
        Observable<SendNoticeModel> getSendNoticeInfo(String token);

        /**
         * Notice fields travel as a String-to-String map, so no key is checked at compile time.
         */
        Observable<BaseJson> sendNotice(Map<String, String> params);

    }
}
