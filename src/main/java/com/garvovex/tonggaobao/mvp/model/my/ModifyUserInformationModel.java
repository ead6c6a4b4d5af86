/*
 * Submits the user's profile form. submitForm reads the saved token and passes it with the form
 * map to ApiService.updateProfile, then returns the server reply as an Observable of BaseJson.
 * Gson and Application come in through the constructor and are set to null in onDestroy.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

public class ModifyUserInformationModel extends BaseModel implements SubmitContract.SubmitService {
    private Gson gson;
    private Application application;

    public ModifyUserInformationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> submitForm(Map<String, String> map) {
        // The token is read when submitForm is called, not when the returned Observable is
        // subscribed. A token saved later is not seen by an Observable that was already built.
        String token = DataHelper.getStringSF(application,"token");
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updateProfile(token,map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
