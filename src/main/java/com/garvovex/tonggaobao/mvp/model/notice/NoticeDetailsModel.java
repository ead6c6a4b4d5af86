/*
 * Loads data for the notice details screen: one notice's details by id, and a share photo for a
 * user, job and recruit. Both calls obtain the Retrofit service from the repository manager and
 * attach the "token" string fetched from shared preferences at call time. Both return the service
 * Observable unsubscribed.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.Observable;

public class NoticeDetailsModel extends BaseModel implements NoticeDetailsContract.NoticeDetailsContractModel {
    private Gson gson;
    private Application application;

    public NoticeDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel> getNoticeDetails(String noticeId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNoticeDetails(DataHelper.getStringSF(application,"token"),noticeId);
    }

    @Override
    public Observable<PhotoModel> fetchSharePhoto(String userId,String jobId, String recruitId) {
        // Sends the same request as ApplyNoticeModel.fetchSharePhoto, including the fixed "1"
        // argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSharePhoto(DataHelper.getStringSF(application,"token"),userId,"1",jobId,recruitId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
