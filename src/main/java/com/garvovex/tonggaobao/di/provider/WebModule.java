package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.BaseContract;
import com.garvovex.tonggaobao.mvp.model.WebModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds BaseService to WebModel. The BaseView binding is whatever view this module was constructed
 * with.
 */
@Module
public class WebModule {
    private BaseContract.BaseView view;

    public WebModule(BaseContract.BaseView view) {
        this.view = view;
    }

    @Provides
    BaseContract.BaseService provideModel(WebModel model){
        return model;
    }

    @Provides
    BaseContract.BaseView getView(){
        return this.view;
    }


}
