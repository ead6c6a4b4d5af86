/*
 * Defines both sides of profile editing. The view shows the nickname, mobile number and avatar,
 * starts activities for a result, and exposes its Activity and RxPermissions. The service sends
 * the edited fields as a string map.
 */
package com.garvovex.tonggaobao.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 上传 Contract
 */
public interface UploadContract {
    interface UploadView extends IView {
        /**
         * The request code is passed to the launched activity so the returning result can be
         * matched to this launch.
         */
        void launchActivityForResult(Intent intent, int requestCode);
        void showNickname(String nickname);
        void showMobile(String mobile);
        void showAvatar(String url);

        Activity getActivity();
        RxPermissions getRxPermissions();
        void showProgress(String message);
        void dismissProgress();
    }

    interface UploadService extends IModel {
        /**
         * updateProfile sends a string map and returns BaseJson.
         */
        Observable<BaseJson> updateProfile(Map<String, String> map);
    }
}
