package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.UserDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserProfileModel;

import io.reactivex.Observable;

/**
 * 个人资料 Contract
 */
public interface ProfileContract {
    interface ProfileView extends IView {
        /**
         * showProfile receives the current user's id together with the profile.
         */
        void showProfile(UserProfileModel model, String currentUserId);
        /**
         * Detail callbacks carry the list position of the entry.
         */
        void onUserFollowed(int position, UserDetailsModel detailsModel);
        void onUserUnfollowed(int position, UserDetailsModel detailsModel);
        void showProgress(String message);
        void dismissProgress();
    }

    interface ProfileService extends IModel {
        Observable<UserProfileModel> fetchProfile(String userId);
        /**
         * Follow and unfollow key the user by userId and return BaseJson. fetchProfile uses the
         * same key.
         */
        Observable<BaseJson> followUser(String userId);
        Observable<BaseJson> unfollowUser(String userId);
    }
}
