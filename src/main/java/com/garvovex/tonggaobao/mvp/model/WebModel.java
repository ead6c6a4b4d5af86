package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract3.BaseContract;

/**
 * Declares no calls of its own; it holds gson and application only until onDestroy() clears them.
 */
public class WebModel extends BaseModel implements BaseContract.BaseService {

    private Gson gson;
    private Application application;

    public WebModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
