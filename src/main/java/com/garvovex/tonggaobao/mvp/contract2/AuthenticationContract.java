package com.garvovex.tonggaobao.mvp.contract2;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface AuthenticationContract {

    interface AuthenticationView extends IView {

        RxPermissions getRxPermissions();


        Activity getHostActivity();

        void showFrontImage();

        void showBackImage();
    }

    interface AuthenticationContractModel extends IModel {

        /**
         * All five arguments are Strings, so swapping any two still compiles; keep the realName,
         * mobile, idNo, cardFront, cardBack order.
         */
        Observable<AuthenticationModel> submitAuthentication(String realName, String mobile, String idNo, String cardFront, String cardBack);

    }
}
