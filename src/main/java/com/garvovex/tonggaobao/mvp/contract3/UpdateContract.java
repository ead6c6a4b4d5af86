package com.garvovex.tonggaobao.mvp.contract3;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.VersionUpdateModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 应用更新 Contract
 */
public interface UpdateContract {
    /**
     * The loaded version and the update dialog are separate calls. getPermissions hands out the
     * view's RxPermissions.
     */
    interface UpdateView extends IView {
        void onVersionLoaded(VersionUpdateModel model);
        void showUpdateDialog(VersionUpdateModel model);
        RxPermissions getPermissions();
    }

    /**
     * The version info comes back as an Observable.
     */
    interface UpdateModel extends IModel {
        Observable<VersionUpdateModel> fetchVersion();
    }
}
