package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

/**
 * No file is sent here. updateProfile passes the map to ApiService.updateProfile with the stored
 * token, the same call as ModifyUserInformationModel.submitForm.
 */
public class UpdateUserInformationModel extends BaseModel implements UploadContract.UploadService {
    private Gson gson;
    private Application application;

    public UpdateUserInformationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<BaseJson> updateProfile(Map<String, String> map) {
        String token = DataHelper.getStringSF(application,"token");
         return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updateProfile(token,map);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup comes first. Afterwards application is null, so updateProfile must not be
        // called.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
