package com.garvovex.tonggaobao.mvp.contract.login;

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
     * The view declares no methods of its own.
     */
    interface LoginView extends IView {
    }

    /**
     * login takes a type and a params string. fetchUser loads the user in a separate call.
     */
    interface LoginService extends IModel {
        Observable<LoginModel> login(String type, String params);
        Observable<UserModel> fetchUser();
    }
}
