/*
 * Handles the publish-notice screen's server calls: loading an existing recruit's details by id,
 * and publishing a recruit from a map of form fields. Each method fetches the Retrofit service
 * from the repository manager and adds the "token" string read from shared preferences at call
 * time. Each returns the service Observable without subscribing.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

public class SendNoticeModel extends BaseModel implements SendNoticeContract.SendNoticeContractModel {
    private Gson gson;
    private Application application;

    public SendNoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.SendNoticeModel> getSendNoticeInfo(String recruitId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRecruitDetail(DataHelper.getStringSF(application,"token"),recruitId);
    }

    @Override
    public Observable<BaseJson> sendNotice(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).publishRecruit(DataHelper.getStringSF(application,"token"),map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
