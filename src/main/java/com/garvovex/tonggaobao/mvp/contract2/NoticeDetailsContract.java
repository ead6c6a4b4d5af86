/*
 * Pairs the callbacks of the notice detail screen with the model calls that load one notice and
 * fetch a share poster image, so one screen can both show a notice and share it.
 */
package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

public interface NoticeDetailsContract {

    interface NoticeDetailsView extends IView {

        void showNoticeDetails(NoticeDetailsModel noticeDetailsModel);

        void openShareDialog();

        /**
         * Takes the poster as a path String, the same signature the apply screen's view uses for
         * sharing in PhotoContract.
         */
        void sharePoster(String imagePath);


    }

    /**
     * getNoticeDetails takes only the id, while fetchSharePhoto needs userId, jobId and
     * recruitId.
     */
    interface NoticeDetailsContractModel extends IModel {

        Observable<NoticeDetailsModel> getNoticeDetails(String id);

        Observable<PhotoModel> fetchSharePhoto(String userId, String jobId, String recruitId);
    }
}
