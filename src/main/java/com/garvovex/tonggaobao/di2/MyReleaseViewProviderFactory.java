/*
 * Hands out the ReleaseView held in MyReleaseModule and throws when it is null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyReleaseViewProviderFactory implements Factory<ReleaseContract.ReleaseView> {
    private final MyReleaseModule module;

    public MyReleaseViewProviderFactory(MyReleaseModule module) {
        this.module = module;
    }

    public static Factory<ReleaseContract.ReleaseView> create(MyReleaseModule module) {
        return new MyReleaseViewProviderFactory(module);
    }

    @Override
    public ReleaseContract.ReleaseView get() {
        // getView returns the constructor argument each time, so every get yields that same
        // reference, and a null passed to MyReleaseModule throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
