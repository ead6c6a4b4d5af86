/*
 * Keeps the UserView given at construction and exposes MyModel as the UserService, which
 * MyProviderFactory and MyViewProviderFactory read.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.garvovex.tonggaobao.mvp.model.my.MyModel;

public class MyModule {
    private UserContract.UserView view;

    public MyModule(UserContract.UserView view) {
        this.view = view;
    }

    UserContract.UserService provideModel(MyModel model) {
        return model;
    }

    UserContract.UserView getView() {
        return view;
    }
}
