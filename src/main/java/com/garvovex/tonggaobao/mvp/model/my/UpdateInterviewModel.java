/*
 * Reads and writes a user's resume and profile through ApiService. One call loads resume data and
 * two send string maps to separate write endpoints. Another fetches Aliyun STS credentials as an
 * AliyunSTSModel. Every call first reads the saved token from application and obtains ApiService
 * from the repository manager, so all of them depend on onDestroy not having cleared application
 * yet.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.AliyunSTSModel;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.InterviewDataModel;

import io.reactivex.Observable;

import java.util.Map;

public class UpdateInterviewModel extends BaseModel implements InterviewContract.InterviewService {
    private Gson gson;
    private Application application;

    public UpdateInterviewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> submitInterview(Map<String, String> map) {
        // submitInterview writes through modifyResume, updateProfile through updateProfile.
        // The two hit different endpoints.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .modifyResume(DataHelper.getStringSF(application,"token"),map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<InterviewDataModel> fetchInterviewData() {
        // getResume takes only the token, and its reply is parsed into InterviewDataModel.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getResume(DataHelper.getStringSF(application,"token"));
    }

    @Override
    public Observable<BaseJson> updateProfile(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updateProfile(DataHelper.getStringSF(application,"token"),map);
    }


    @Override
    public Observable<AliyunSTSModel> fetchUploadToken() {
        // The STS result is returned as received. Nothing here checks when it expires or keeps it,
        // so each call builds a new request Observable.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getAliyunSts(DataHelper.getStringSF(application,"token"));
    }
}
