/*
 * Dagger module for the case list: the CaseListView passed to the constructor is injected as-is,
 * and CaseModel is exposed through the CaseListService interface.
 */
package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.CaseModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CaseModule {
    private CaseListContract.CaseListView view;

    public CaseModule(CaseListContract.CaseListView view) {
        this.view = view;
    }

    /**
     * Dagger creates the CaseModel instance, so consumers depend only on the service interface.
     */
    @Provides
    CaseListContract.CaseListService provideModel(CaseModel model){
        return model;
    }

    @Provides
    CaseListContract.CaseListView getView(){
        return this.view;
    }


}
