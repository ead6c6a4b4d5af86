/*
 * Sends a withdrawal request. drawMoney reads the saved token and passes it with the caller's
 * string map to ApiService.drawMoney, then returns the server reply as an Observable of BaseJson.
 * Gson and Application come in through the constructor and are set to null in onDestroy. After
 * that, drawMoney must not be called, since it needs application.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

public class WithdrawDepositModel extends BaseModel implements ParamsContract.ParamsService {
    private Gson gson;
    private Application application;

    public WithdrawDepositModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * No amount or account checks happen here, so any validation must be done before drawMoney
     * is called.
     */
    @Override
    public Observable<BaseJson> drawMoney(Map<String, String> map) {
        // The map entries are sent as given, and this model adds only the token.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .drawMoney(DataHelper.getStringSF(application,"token"),map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
