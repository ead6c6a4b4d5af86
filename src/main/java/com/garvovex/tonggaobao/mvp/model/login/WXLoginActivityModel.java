/*
 * Serves the login screen's two data calls by obtaining the ApiService through the repository
 * manager on every call. login forwards the code and push id unchanged to loginAndroid. fetchUser
 * reads the "token" string saved in shared preferences through application and passes it to
 * getMyProfile.
 */
package com.garvovex.tonggaobao.mvp.model.login;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.LoginModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.Observable;

public class WXLoginActivityModel extends BaseModel implements LoginContract.LoginService {

    private Gson gson;
    private Application application;

    public WXLoginActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops the gson and application references when the model is destroyed. fetchUser depends on
     * application, so it must not be called after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<LoginModel> login(final String code, final String pushId) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .loginAndroid(code, pushId);
    }

    /**
     * Reads the token at call time, so a token saved after this model was built is still used
     * without recreating it.
     */
    @Override
    public Observable<UserModel> fetchUser() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyProfile(
                        DataHelper.getStringSF(application, "token")
                );
    }
}
