/*
 * Loads the home page data from ApiService over Retrofit, passing the stored token and the fixed
 * value "android". gson and application are kept from construction until onDestroy() clears them,
 * and only application is read.
 */
package com.garvovex.tonggaobao.mvp.model.HomePage;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class HomePageModel extends BaseModel implements HomeContract.HomeService {

    private Gson gson;
    private Application application;


    public HomePageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<com.garvovex.tonggaobao.mvp.model.entity.HomePageModel> fetchHomePage() {
        // The token is read through DataHelper under the key "token" when this method runs, not
        // when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomePage(DataHelper.getStringSF(application, "token"), "android");
    }

    /**
     * After this, fetchHomePage would hand a null application to DataHelper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
