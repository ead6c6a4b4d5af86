package com.garvovex.tonggaobao.mvp.contract3;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;

import io.reactivex.Observable;

/**
 * 签到 Contract
 */
public interface SignInContract {
    /**
     * Sign-in info arrives on load and the reward after signing in. onLogoutDone carries no data.
     */
    interface SignInView extends IView {
        void showSignInInfo(SignInModel model);
        void showSignInResult(SignInModel model);
        void onLogoutDone();
    }

    /**
     * logout takes the push registration id and returns BaseJson.
     */
    interface SignInService extends IModel {
        Observable<BaseJson> logout(String pushId);
        Observable<SignInModel> fetchSignInInfo();
        Observable<SignInModel> fetchSignInReward();
    }
}
