package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

public interface NoticeDetailsContract {

    interface NoticeDetailsView extends c_2 {

        void showNoticeDetails(NoticeDetailsModel noticeDetailsModel);

        void onDetailsLoaded();

        void onDetailsError(String message);


    }

    /**
     * getNoticeDetails takes only the id with no token, while uploadNoticePhoto needs id, token
     * and returnUrl.
     */
    interface NoticeDetailsContractModel extends a_2 {

        Observable<NoticeDetailsModel> getNoticeDetails(String id);

        Observable<PhotoModel> uploadNoticePhoto(String id, String token, String returnUrl);
    }
}
