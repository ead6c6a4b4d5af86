/*
 * Serves the notice requirements screen with two authenticated reads: a paged recommendation list
 * and the user's authentication status. Both methods look up the Retrofit service through the
 * repository manager and pass the "token" string read from shared preferences when the method
 * runs. Both return the service Observable unsubscribed.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;

import io.reactivex.Observable;

public class NoticeRequirementsModel extends BaseModel implements RecommendContract.NoticeRequirementsContractModel {
    private Gson gson;
    private Application application;

    public NoticeRequirementsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<RecommendModel> getRecommendList(String lastId, int page, int limit) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRecommendList(DataHelper.getStringSF(application,"token"),lastId,page,limit);
    }


    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel> getAuthenticationStatus() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthentication(DataHelper.getStringSF(application,"token"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
