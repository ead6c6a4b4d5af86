/*
 * Loads one page of cases from ApiService over Retrofit, passing the stored token with the
 * caller's lastId and page. gson and application are kept from construction until onDestroy()
 * clears them, and only application is read.
 */
package com.garvovex.tonggaobao.mvp.model.HomePage;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.CaseListModel;

import io.reactivex.Observable;

public class CaseModel extends BaseModel implements CaseListContract.CaseListService {

    private Gson gson;
    private Application application;

    public CaseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<CaseListModel> fetchCaseList(String lastId, String page) {
        // The token is read through DataHelper under the key "token" when this method runs, not
        // when the Observable is subscribed. A newly saved token is therefore picked up on the
        // next call, and page stays a String all the way to the service.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCaseList(DataHelper.getStringSF(application, "token"), lastId, page);
    }

    /**
     * After this, application is null, so fetchCaseList would hand null to DataHelper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
