/*
 * Wraps a LikesView supplied at construction and offers MyLikeModel as the LikesService, both read
 * by the two MyLike factories in this package.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import com.garvovex.tonggaobao.mvp.model.my.MyLikeModel;

public class MyLikeModule {
    private LikesContract.LikesView view;

    public MyLikeModule(LikesContract.LikesView view) {
        this.view = view;
    }

    LikesContract.LikesService provideModel(MyLikeModel model) {
        return model;
    }

    LikesContract.LikesView getView() {
        return view;
    }
}
