/*
 * Yields FansService instances by asking modelProvider for a MyFansModel, passing it to
 * MyFansModule.provideModel, then rejecting null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.FansContract;
import com.garvovex.tonggaobao.mvp.model.my.MyFansModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyFansProviderFactory implements Factory<FansContract.FansService> {
    private final MyFansModule module;
    /**
     * Called on every get; any sharing of MyFansModel instances is decided by this provider, not
     * here.
     */
    private final Provider<MyFansModel> modelProvider;

    public MyFansProviderFactory(MyFansModule module, Provider<MyFansModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<FansContract.FansService> create(MyFansModule module, Provider<MyFansModel> modelProvider) {
        return new MyFansProviderFactory(module, modelProvider);
    }

    @Override
    public FansContract.FansService get() {
        // If modelProvider returns null, provideModel passes it through and checkNotNull throws
        // NullPointerException with this text.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
