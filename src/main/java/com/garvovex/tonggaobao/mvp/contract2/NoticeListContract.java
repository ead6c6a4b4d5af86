/*
 * Declares the notice list screen's single callback and the paged model call behind it.
 */
package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeListContract {

    interface NoticeView extends IView {

        void showNoticeList(boolean refresh, List<NoticeListModel.ListBean> list);
    }

    interface NoticeContractModel extends IModel {
        /**
         * Pages with both a lastId String and an int page number, and both go to the model on
         * every call.
         */
        Observable<NoticeListModel> getNoticeList(String lastId, int page);
    }
}
