/*
 * Dagger module for the home page: it injects the HomeView given at construction and binds
 * HomePageModel as the HomeService.
 */
package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.HomePageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomePageModule {
    private HomeContract.HomeView view;

    public HomePageModule(HomeContract.HomeView view) {
        this.view = view;
    }

    /**
     * HomePageModel is supplied by Dagger, so this method only narrows it to the service
     * interface.
     */
    @Provides
    HomeContract.HomeService provideModel(HomePageModel model){
        return model;
    }

    @Provides
    HomeContract.HomeView getView(){
        return this.view;
    }


}
