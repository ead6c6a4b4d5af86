/*
 * Pairs a service that loads a UserModel with a view that is only told loading finished and
 * receives no user data.
 */
package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.Observable;

/**
 * 用户信息 Contract
 */
public interface UserContract {
    interface UserView extends IView {
        void onUserLoaded();
    }

    interface UserService extends IModel {
        Observable<UserModel> fetchUserInfo();
    }
}
