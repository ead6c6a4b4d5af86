package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeListContract {

    interface NoticeView extends c_2 {

        void showNoticeList(boolean refresh, List<NoticeListModel.ListBean> list);
    }

    interface NoticeContractModel extends a_2 {
        /**
         * page is a plain int; this contract sets no starting value or bound.
         */
        Observable<NoticeListModel> getNoticeList(String lastId, int page);
    }
}
