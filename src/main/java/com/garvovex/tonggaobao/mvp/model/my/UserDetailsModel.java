/*
 * Fetches the profile for a given userId and follows or unfollows that user. Each method reads the
 * saved token and passes it with userId to a single ApiService call. The profile comes back as
 * UserProfileModel, and the two follow calls return BaseJson.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.UserProfileModel;

import io.reactivex.Observable;

public class UserDetailsModel extends BaseModel implements ProfileContract.ProfileService {
    private Gson gson;
    private Application application;

    public UserDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserProfileModel> fetchProfile(String userId) {
        // userId is sent as given, alongside the token, with no check on whether it is empty.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUserProfile(DataHelper.getStringSF(application,"token"),userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> followUser(String userId) {
        // followUser maps to ApiService.likeUser, and unfollowUser maps to dislikeUser. The names
        // differ between this interface and the API.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .likeUser(DataHelper.getStringSF(application,"token"),userId);
    }

    @Override
    public Observable<BaseJson> unfollowUser(String userId) {
        // Nothing here tracks whether the user is already followed, so calling this twice builds
        // two independent requests.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .dislikeUser(DataHelper.getStringSF(application,"token"),userId);
    }
}
