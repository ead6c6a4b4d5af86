/*
 * Handles review of entries for a recruit posting. It pages through the entries of one recruitId,
 * looks up a WxId for a recruitId and userId pair, and sends a status for one entry through
 * judgeRecruit. Each call reads the saved token and forwards it with its string arguments to one
 * ApiService method. This class shares its simple name with the entity type that fetchReviewList
 * returns, so that return type is written fully qualified.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.LookWxIdModel;

import io.reactivex.Observable;

public class WaitForReviewModel extends BaseModel implements WxIdContract.WxIdService {
    private Gson gson;
    private Application application;

    public WaitForReviewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<LookWxIdModel> fetchWxId(String recruitId, String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getWxId(DataHelper.getStringSF(application,"token"),recruitId,userId);
    }

    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.WaitForReviewModel> fetchReviewList(String recruitId, String lastId, String page) {
        // recruitId, lastId and page go to getRecruitEntry in that order after the token.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getRecruitEntry(DataHelper.getStringSF(application,"token"),recruitId,lastId,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> submitReview(String entryId, 
                                             String status, String userId) {
        // status is passed as a plain string, and no allowed values are checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .judgeRecruit(DataHelper.getStringSF(application,"token"),entryId,status,userId);
    }
}
