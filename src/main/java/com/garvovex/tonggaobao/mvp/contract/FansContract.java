package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.FansModel;

import io.reactivex.Observable;

/**
 * 粉丝列表 Contract
 */
public interface FansContract {
    interface FansView extends IView {
        void showFans(boolean refresh, FansModel model);
    }

    /**
     * Fans are fetched by last id and page. The refresh flag travels with each result.
     */
    interface FansService extends IModel {
        Observable<FansModel> fetchFans(String lastId, String page);
    }
}
