/*
 * Exposes the LikesView kept by MyLikeModule and refuses a null view.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLikeViewProviderFactory implements Factory<LikesContract.LikesView> {
    private final MyLikeModule module;

    public MyLikeViewProviderFactory(MyLikeModule module) {
        this.module = module;
    }

    public static Factory<LikesContract.LikesView> create(MyLikeModule module) {
        return new MyLikeViewProviderFactory(module);
    }

    @Override
    public LikesContract.LikesView get() {
        // The view field is set only in the MyLikeModule constructor, so each get returns that
        // same LikesView reference; if it is null, NullPointerException is thrown.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
