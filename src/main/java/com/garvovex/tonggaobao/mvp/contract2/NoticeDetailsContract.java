package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

public interface NoticeDetailsContract {

    interface NoticeDetailsView extends c_2 {

        void showNoticeDetails(NoticeDetailsModel noticeDetailsModel);

        void openShareDialog();

        void sharePoster(String imagePath);


    }

    /**
     * getNoticeDetails takes only the id, while fetchSharePhoto needs userId, jobId and
     * recruitId.
     */
    interface NoticeDetailsContractModel extends a_2 {

        Observable<NoticeDetailsModel> getNoticeDetails(String id);

        Observable<PhotoModel> fetchSharePhoto(String userId, String jobId, String recruitId);
    }
}
