package com.garvovex.tonggaobao.mvp.contract.model;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.ModelListModel;

import io.reactivex.Observable;

/**
 * 模特列表 Contract
 */
public interface ModelListContract {
    interface ModelListView extends IView {
        void showModelList(boolean refresh, ModelListModel model);
        /**
         * Follow and unfollow callbacks carry the user id, the list position and the item back to
         * the view.
         */
        void onModelFollowed(String userId, int position, ModelListModel.ListBean listBean);
        void onModelUnfollowed(String userId, int position, ModelListModel.ListBean listBean);
    }

    interface ModelListService extends IModel {
        Observable<ModelListModel> fetchModelList(String lastId, String page);
        /**
         * Follow and unfollow both key the model by user id and return BaseJson.
         */
        Observable<BaseJson> followModel(String userId);
        Observable<BaseJson> unfollowModel(String userId);
    }
}
