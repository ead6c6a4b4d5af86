package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

/**
 * Pairs the callbacks of a photo upload screen with the model calls that upload and submit the
 * photo.
 */
public interface PhotoContract {

    interface ApplyNoticeView extends c_2 {

        void onUploadSuccess();

        void onUploadFailure(String errorMessage);
    }

    interface ApplyNoticeContractModel extends a_2 {
        Observable<PhotoModel> uploadPhoto(String title, String token, String filePath);

        /**
         * Same first three arguments and order as uploadPhoto, plus content.
         */
        Observable<BaseJson> submitPhoto(String title, String token, String filePath, String content);

    }
}
