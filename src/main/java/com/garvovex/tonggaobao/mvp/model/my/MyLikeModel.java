/*
 * Loads the current user's likes list one page at a time. fetchLikes reads the saved token and
 * sends it with lastId and page to ApiService.getLikes, then returns the parsed LikesModel as an
 * Observable. The constructor supplies Gson and Application, and onDestroy releases them.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.LikesModel;

import io.reactivex.Observable;

public class MyLikeModel extends BaseModel implements LikesContract.LikesService {
    private Gson gson;
    private Application application;

    public MyLikeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<LikesModel> fetchLikes(String lastId, String page) {
        // The service lookup and the token read both happen on every call. A token stored after
        // this model was built is therefore still used by the next call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getLikes(DataHelper.getStringSF(application,"token"),lastId,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
