/*
 * Fetches pages of the notice list from the server. getNoticeList hands lastId and page to the
 * Retrofit service together with the "token" string from shared preferences, and returns the
 * Observable without subscribing. No paging state is kept here, so the caller tracks lastId and
 * page between requests.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;

import io.reactivex.Observable;

public class NoticeModel extends BaseModel implements NoticeListContract.NoticeContractModel {
    private Gson gson;
    private Application application;

    public NoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<NoticeListModel> getNoticeList(String lastId, int page) {
        // DataHelper.getStringSF runs on every request, not once at construction.
        String token = DataHelper.getStringSF(application,"token");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNoticeList(token,lastId,page);
    }


    /**
     * Releases the Gson and Application references after the base cleanup. A later getNoticeList
     * would read the token with a null Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
