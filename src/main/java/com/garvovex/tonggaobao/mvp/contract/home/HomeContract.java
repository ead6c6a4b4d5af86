/*
 * The service returns a single HomePageModel, but the view takes a List of HomeModel, so the
 * caller must turn the page result into that list before showing it.
 */
package com.garvovex.tonggaobao.mvp.contract.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.HomeModel;
import com.garvovex.tonggaobao.mvp.model.entity.HomePageModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页 Contract
 */
public interface HomeContract {
    interface HomeView extends IView {
        void showHomeList(List<HomeModel> list);
    }

    interface HomeService extends IModel {
        Observable<HomePageModel> fetchHomePage();
    }
}
