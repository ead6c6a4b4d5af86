package com.garvovex.tonggaobao.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.AliyunSTSModel;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.InterviewDataModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 面签发布 Contract
 */
public interface InterviewContract {
    /**
     * The view exposes its Activity, permissions and the title and content text, so the form can
     * be read and written from outside.
     */
    interface InterviewView extends IView {
        void showInterviewData(InterviewDataModel data, UserModel userData);
        void showName(String name);
        void showPhone(String phone);

        Activity getActivity();
        RxPermissions getPermissions();

        String getIntro();
        void showWechat(String wechat);
        String getBirthday();
        void showUploadProgress(String text);

        /**
         * A chosen video shows the video views and sets up the player; a changed photo list
         * refreshes the photo grid.
         */
        void showVideoViews();
        void setUpVideoPlayer();
        void refreshPhotoGrid();

        void showProgress(String message);
        void hideProgress();
        void hideUploadProgress();
        void finishEditing();
        /**
         * The bytes uploaded so far and the total are passed as longs.
         */
        void updateUploadProgress(long current, long total);
    }

    /**
     * updateProfile and submitInterview both send the form as a string map. fetchUploadToken
     * returns an AliyunSTSModel.
     */
    interface InterviewService extends IModel {
        Observable<BaseJson> submitInterview(Map<String, String> map);
        Observable<InterviewDataModel> fetchInterviewData();
        Observable<BaseJson> updateProfile(Map<String, String> map);
        Observable<AliyunSTSModel> fetchUploadToken();
    }
}
