/*
 * Serves the model-list screen's network calls: a paged list fetch plus follow and unfollow for
 * one model id. Each method obtains ApiService from the repository manager when called. Each also
 * reads the "token" string from shared preferences through application at that moment, so the
 * latest saved token is always sent. Parameters pass through unchanged with no validation, and
 * each call returns the ApiService's Observable directly.
 */
package com.garvovex.tonggaobao.mvp.model.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.ModelListModel;

import io.reactivex.Observable;

public class ModelModel extends BaseModel implements ModelListContract.ModelListService {

    private Gson gson;
    private Application application;

    public ModelModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears gson and application when the model is destroyed. Every request method reads the
     * token through application, so none of them should run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * lastId and page are forwarded as given, so callers choose the values for the first page and
     * for each later page.
     */
    @Override
    public Observable<ModelListModel> fetchModelList(String lastId, String page) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getModelList(
                        DataHelper.getStringSF(application, "token"),
                        lastId,
                        page
                );
    }

    /**
     * Following maps to likeUser, and only a BaseJson comes back, with no updated list data.
     */
    @Override
    public Observable<BaseJson> followModel(String modelId) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .likeUser(
                        DataHelper.getStringSF(application, "token"),
                        modelId
                );
    }

    /**
     * Unfollowing maps to dislikeUser with the same token and id arguments as followModel.
     */
    @Override
    public Observable<BaseJson> unfollowModel(String modelId) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .dislikeUser(
                        DataHelper.getStringSF(application, "token"),
                        modelId
                );
    }
}
