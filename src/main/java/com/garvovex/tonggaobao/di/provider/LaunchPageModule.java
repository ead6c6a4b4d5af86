/*
 * Dagger module for the launch page: it hands out the UpdateView passed to its constructor and
 * exposes LaunchPageModel through the UpdateModel interface.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import com.garvovex.tonggaobao.mvp.model.LaunchPageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LaunchPageModule {

    private UpdateContract.UpdateView view;

    public LaunchPageModule(UpdateContract.UpdateView view) {
        this.view = view;
    }

    /**
     * Dagger builds the LaunchPageModel argument from its own bindings, so callers see only the
     * interface.
     */
    @Provides
    UpdateContract.UpdateModel provideModel(LaunchPageModel model){
        return  model;
    }

    @Provides
    UpdateContract.UpdateView getView(){
        return this.view;
    }
}
