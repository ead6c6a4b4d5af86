package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.g;
import com.jess.arms.c.c_2;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class AuthenticationModel extends BaseModel implements AuthenticationContract.AuthenticationContractModel {
    private Gson gson;
    private Application application;

    public AuthenticationModel(g repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel> submitAuthentication(String realName, String mobile, String idNo, String cardFront, String cardBack) {
        return a.a(ApiService.class).submitAuthentication(c_2.a(application,"token"),realName,mobile,idNo,cardFront,cardBack);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
