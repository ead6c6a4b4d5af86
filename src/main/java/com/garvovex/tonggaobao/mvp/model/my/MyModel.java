/*
 * Fetches the logged-in user's own profile. fetchUserInfo reads the saved token and hands it to
 * ApiService.getMyProfile, then returns the result as an Observable of UserModel. Gson and
 * Application are injected through the constructor and set to null in onDestroy.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.Observable;

public class MyModel extends BaseModel implements UserContract.UserService {
    private Gson gson;
    private Application application;

    public MyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<UserModel> fetchUserInfo() {
        // Only the stored token is sent here and no user id is passed. This call reads
        // application, so it must run before onDestroy clears it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getMyProfile(DataHelper.getStringSF(application,"token"));
    }
}
