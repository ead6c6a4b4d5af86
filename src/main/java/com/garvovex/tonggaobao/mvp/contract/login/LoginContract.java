package com.garvovex.tonggaobao.mvp.contract.login;

import android.content.Intent;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.LoginModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.Observable;

/**
 * 登录 Contract
 */
public interface LoginContract {
    /**
     * Besides IView, the presenter shows a failed login and moves on to the main screen itself;
     * the activity's own startActivity and finish serve for the last two.
     */
    interface LoginView extends IView {
        void showError(String message);

        void startActivity(Intent intent);

        void finish();
    }

    /**
     * login takes the WeChat code and the push registration id. fetchUser loads the user in a
     * separate call.
     */
    interface LoginService extends IModel {
        Observable<LoginModel> login(String code, String pushId);
        Observable<UserModel> fetchUser();
    }
}
