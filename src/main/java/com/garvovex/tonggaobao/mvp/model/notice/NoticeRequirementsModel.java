package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.b.g;
import com.jess.arms.c.c_2;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract.notice.NoticeRequirementsContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;

import io.reactivex.Observable;

public class NoticeRequirementsModel extends BaseModel implements NoticeRequirementsContract.NoticeRequirementsContractModel {
    private e gson;
    private Application application;

    public NoticeRequirementsModel(g repositoryManager, e gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<RecommendModel> getRecommendList(String city, int sort, int page) {
        return a.a(ApiService.class).getRecommendList(c_2.a(application,"token"),city,sort,page);
    }


    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel> getAuthenticationStatus() {
        return a.a(ApiService.class).getAuthentication(c_2.a(application,"token"));
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
