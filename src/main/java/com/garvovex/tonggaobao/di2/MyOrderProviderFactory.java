/*
 * Creates OrderService values from a MyOrderModel taken from modelProvider, passed through
 * MyOrderModule.provideModel and null-checked.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import com.garvovex.tonggaobao.mvp.model.my.MyOrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyOrderProviderFactory implements Factory<OrderContract.OrderService> {
    private final MyOrderModule module;
    /**
     * Looked up lazily: nothing is fetched in the constructor, only inside get.
     */
    private final Provider<MyOrderModel> modelProvider;

    public MyOrderProviderFactory(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<OrderContract.OrderService> create(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
        return new MyOrderProviderFactory(module, modelProvider);
    }

    @Override
    public OrderContract.OrderService get() {
        // The returned service is the very MyOrderModel object; a null one makes checkNotNull
        // throw NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
