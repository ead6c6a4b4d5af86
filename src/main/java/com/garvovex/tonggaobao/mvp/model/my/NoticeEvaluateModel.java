package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.EvaluateModel;

import io.reactivex.Observable;

/**
 * Submits an evaluation of one recruit post on behalf of the token's owner.
 */
public class NoticeEvaluateModel extends BaseModel implements EvaluateContract.EvaluateService {
    private Gson gson;
    private Application application;

    public NoticeEvaluateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<EvaluateModel> fetchDrawInfo(String recruitId, String jobId,
                                                   String entryId, String status) {
        // After the token, the arguments go to getDrawInfo in the order recruitId, contact,
        // wx, info. All are strings, so swapped arguments at a call site would not be caught.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDrawInfo(DataHelper.getStringSF(application,"token"),
                        recruitId,jobId,entryId,status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
