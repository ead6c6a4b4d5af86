/*
 * Supplies LikesService by taking a MyLikeModel from modelProvider, routing it through
 * MyLikeModule.provideModel and checking the result for null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import com.garvovex.tonggaobao.mvp.model.my.MyLikeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyLikeProviderFactory implements Factory<LikesContract.LikesService> {
    private final MyLikeModule module;
    private final Provider<MyLikeModel> modelProvider;

    public MyLikeProviderFactory(MyLikeModule module, Provider<MyLikeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Same as calling the constructor; callers see only the Factory interface.
     */
    public static Factory<LikesContract.LikesService> create(MyLikeModule module, Provider<MyLikeModel> modelProvider) {
        return new MyLikeProviderFactory(module, modelProvider);
    }

    @Override
    public LikesContract.LikesService get() {
        // modelProvider.get runs before provideModel on each call, and a null from it ends in
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
