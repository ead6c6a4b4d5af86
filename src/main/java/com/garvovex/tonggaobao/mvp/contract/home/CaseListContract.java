package com.garvovex.tonggaobao.mvp.contract.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.CaseListModel;

import io.reactivex.Observable;

/**
 * 案例列表 Contract
 */
public interface CaseListContract {
    interface CaseListView extends IView {
        void showCaseList(boolean refresh, CaseListModel model);
    }

    /**
     * fetchCaseList takes the last case id and the page as strings. showCaseList receives each
     * result with the refresh flag.
     */
    interface CaseListService extends IModel {
        Observable<CaseListModel> fetchCaseList(String lastId, String page);
    }
}
