package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;

import io.reactivex.Observable;

/**
 * Every call reads the token anew through DataHelper with the key "token"; nothing is cached here.
 */
public class MainModel extends BaseModel implements SignInContract.SignInService {

    private Gson gson;
    private Application application;

    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Passes the stored token and pushId to ApiService.logout, in that order.
     */
    @Override
    public Observable<BaseJson> logout(String pushId) {

        String token = DataHelper.getStringSF(application, "token");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).logout(token, pushId);
    }


    /**
     * After this, application is null, and the token-reading methods would hand null to DataHelper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SignInModel> fetchSignInInfo() {
        String token = DataHelper.getStringSF(application, "token");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDailySignInInfo(token);
    }

    @Override
    public Observable<SignInModel> fetchSignInReward() {
        String token = DataHelper.getStringSF(application, "token");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSignInReward(token);
    }
}
