/*
 * Fetches the app version check from ApiService over Retrofit for the update contract. The
 * repository manager supplies the service, while gson and application are stored at construction
 * and dropped in onDestroy().
 */
package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.VersionUpdateModel;

import io.reactivex.Observable;

public class LaunchPageModel extends BaseModel implements UpdateContract.UpdateModel {

    private Gson gson;
    private Application application;

    public LaunchPageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and then both references are dropped so that this model no
        // longer holds the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<VersionUpdateModel> fetchVersion() {
        // Uses neither gson nor application, so it works the same before or after onDestroy().
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkAppVersion();
    }
}
