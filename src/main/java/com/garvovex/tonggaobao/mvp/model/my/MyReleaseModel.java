/*
 * Lists the recruit postings the current user has published, one page at a time. fetchReleases
 * reads the saved token and sends it with lastId and page to ApiService.getMyRecruits, then
 * returns an Observable of ReleaseModel. Gson and Application come from the constructor and are
 * released in onDestroy.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.ReleaseModel;

import io.reactivex.Observable;

public class MyReleaseModel extends BaseModel implements ReleaseContract.ReleaseService {
    private Gson gson;
    private Application application;

    public MyReleaseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<ReleaseModel> fetchReleases(String lastId, String page) {
        // The interface method is named fetchReleases, but the endpoint called is getMyRecruits.
        // The token is read from application on each call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getMyRecruits(DataHelper.getStringSF(application,"token"),lastId,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
