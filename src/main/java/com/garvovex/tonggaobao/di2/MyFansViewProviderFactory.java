/*
 * Returns the FansView held by MyFansModule and throws if it is null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.FansContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFansViewProviderFactory implements Factory<FansContract.FansView> {
    private final MyFansModule module;

    public MyFansViewProviderFactory(MyFansModule module) {
        this.module = module;
    }

    public static Factory<FansContract.FansView> create(MyFansModule module) {
        return new MyFansViewProviderFactory(module);
    }

    @Override
    public FansContract.FansView get() {
        // getView just returns the constructor argument, so passing null to new MyFansModule only
        // fails once get is first called, not at construction.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
