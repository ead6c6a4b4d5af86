package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;

/**
 * This model makes no requests. It only holds the injected gson and application, and it clears
 * both in onDestroy() after super.onDestroy().
 */
public class SubmitAuthenticationModel extends BaseModel implements SubmitAuthenticationContract.SubmitAuthenticationContractModel {
    private Gson gson;
    private Application application;

    public SubmitAuthenticationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
