/*
 * Wraps two authenticated server calls for applying to a notice: fetching a share photo and
 * entering a recruit. Each method looks up the Retrofit service through the repository manager and
 * reads the saved "token" string from shared preferences through the stored Application. It then
 * returns the service's Observable unsubscribed, so the caller decides threading and error
 * handling. onDestroy drops the held references.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

public class ApplyNoticeModel extends BaseModel implements PhotoContract.ApplyNoticeContractModel {
    private Gson gson;
    private Application application;

    public ApplyNoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<PhotoModel> fetchSharePhoto(String userId,String jobId,String recruitId) {
        // The fixed "1" always goes in the slot after userId. Callers supply only the user, job
        // and recruit ids.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSharePhoto(DataHelper.getStringSF(application,"token"),userId,"1",jobId,recruitId);
    }

    @Override
    public Observable<BaseJson> enterRecruit(String userId, String jobId, String recruitId, String drawMoney) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).enterRecruit(DataHelper.getStringSF(application,"token"),userId,jobId,recruitId,drawMoney);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
