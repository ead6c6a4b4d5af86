/*
 * Sends a user's identity details to the server for authentication. submitAuthentication passes
 * the name, mobile, ID number and two card image values straight through to the Retrofit service.
 * It prefixes them with the "token" read from shared preferences at call time and returns the
 * response Observable without subscribing.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class AuthenticationModel extends BaseModel implements AuthenticationContract.AuthenticationContractModel {
    private Gson gson;
    private Application application;

    public AuthenticationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The entity type is written fully qualified because its simple name clashes with this class.
     */
    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel> submitAuthentication(String realName, String mobile, String idNo, String cardFront, String cardBack) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitAuthentication(DataHelper.getStringSF(application,"token"),realName,mobile,idNo,cardFront,cardBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
