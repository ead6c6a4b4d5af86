package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.g;
import com.jess.arms.c.c_2;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

public class ApplyNoticeModel extends BaseModel implements PhotoContract.ApplyNoticeContractModel {
    private Gson gson;
    private Application application;

    public ApplyNoticeModel(g repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<PhotoModel> uploadPhoto(String photo,String recruitId,String photoType) {
        return a.a(ApiService.class).getSharePhoto(c_2.a(application,"token"),photo,"1",recruitId,photoType);
    }

    @Override
    public Observable<BaseJson> submitPhoto(String id, String type, String shareEnroll, String picArray) {
        return a.a(ApiService.class).enterRecruit(c_2.a(application,"token"),id,type,shareEnroll,picArray);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
