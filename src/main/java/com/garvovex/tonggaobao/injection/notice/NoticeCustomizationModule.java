/*
 * Dagger module for notice customization in which the FormContract view comes from the constructor
 * and requests for the customization contract model are met with a NoticeCustomizationModel from
 * the graph.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.FormContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeCustomizationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeCustomizationModule {

    private FormContract.NoticeCustomizationView view;

    public NoticeCustomizationModule(FormContract.NoticeCustomizationView view) {
        this.view = view;
    }

    @Provides
    FormContract.NoticeCustomizationContractModel providePresenter(NoticeCustomizationModel model) {
        return model;
    }

    @Provides
    FormContract.NoticeCustomizationView getView() {
        return view;
    }
}
