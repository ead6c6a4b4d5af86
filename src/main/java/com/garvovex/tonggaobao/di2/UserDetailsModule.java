/*
 * Holds a ProfileView from its constructor and serves UserDetailsModel as the ProfileService, both
 * read by UserDetailsProviderFactory and UserDetailsViewProviderFactory.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import com.garvovex.tonggaobao.mvp.model.my.UserDetailsModel;

public class UserDetailsModule {
    private ProfileContract.ProfileView view;

    public UserDetailsModule(ProfileContract.ProfileView view) {
        this.view = view;
    }

    ProfileContract.ProfileService provideModel(UserDetailsModel model) {
        return model;
    }

    ProfileContract.ProfileView getView() {
        return view;
    }
}
