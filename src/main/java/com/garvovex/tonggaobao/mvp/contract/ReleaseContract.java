package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.ReleaseModel;

import io.reactivex.Observable;

/**
 * 发布列表 Contract
 */
public interface ReleaseContract {
    interface ReleaseView extends IView {
        void showReleases(boolean refresh, ReleaseModel model);
    }

    /**
     * Releases are fetched by last id and page. The refresh flag travels with each
     * result.
     */
    interface ReleaseService extends IModel {
        Observable<ReleaseModel> fetchReleases(String lastId, String page);
    }
}
