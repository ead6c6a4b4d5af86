package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.LikesModel;

import io.reactivex.Observable;

public interface LikesContract {
    interface LikesView extends IView {
        void showLikes(boolean refresh, LikesModel model);
    }

    /**
     * Likes are fetched by last id and page. The refresh flag travels with each result.
     */
    interface LikesService extends IModel {
        Observable<LikesModel> fetchLikes(String lastId, String page);
    }
}
