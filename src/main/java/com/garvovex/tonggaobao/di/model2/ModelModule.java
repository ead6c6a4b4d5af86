/*
 * Keeps the ModelListView passed in and hands out ModelModel as the ModelListService, feeding the
 * two factories in this package.
 */
package com.garvovex.tonggaobao.di.model2;

import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import com.garvovex.tonggaobao.mvp.model.model.ModelModel;

public class ModelModule {
    private ModelListContract.ModelListView view;

    public ModelModule(ModelListContract.ModelListView view) {
        this.view = view;
    }

    /**
     * Returns the same object; this compiles only because ModelModel is a ModelListService.
     */
    ModelListContract.ModelListService provideModel(ModelModel model) {
        return model;
    }

    ModelListContract.ModelListView getView() {
        return view;
    }
}
