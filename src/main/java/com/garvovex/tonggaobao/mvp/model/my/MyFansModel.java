/*
 * Loads the current user's fans list one page at a time. fetchFans reads the saved token and
 * forwards it with lastId and page to ApiService.getFans, then returns the parsed FansModel as an
 * Observable. Gson and Application come in through the constructor and are cleared in onDestroy.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.FansContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.FansModel;

import io.reactivex.Observable;

public class MyFansModel extends BaseModel implements FansContract.FansService {
    private Gson gson;
    private Application application;

    public MyFansModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<FansModel> fetchFans(String lastId, String page) {
        // lastId and page are passed on as strings without being checked or converted. The token
        // is read anew on every call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getFans(DataHelper.getStringSF(application,"token"),lastId,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
