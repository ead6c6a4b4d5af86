/*
 * Submits a customization enquiry form to the server. submitForm forwards the nickname, phone and
 * content to the service's enquiry endpoint along with the stored "token", which is read from
 * shared preferences on each call. It hands back the unsubscribed Observable of the generic
 * BaseJson reply.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.mvp.BaseModel;
import com.garvovex.tonggaobao.mvp.contract2.FormContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public class NoticeCustomizationModel extends BaseModel implements FormContract.NoticeCustomizationContractModel {
    private Gson gson;
    private Application application;

    public NoticeCustomizationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> submitForm(String nickName, String phone, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitEnquiry(DataHelper.getStringSF(application,"token"),nickName,phone,content);
    }

    /**
     * Runs the base cleanup first, then drops the Gson and Application references. After this,
     * submitForm would pass a null Application to DataHelper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
