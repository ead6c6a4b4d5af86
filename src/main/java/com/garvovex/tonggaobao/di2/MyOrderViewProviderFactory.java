/*
 * Returns the OrderView stored in MyOrderModule and fails fast when it is null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderViewProviderFactory implements Factory<OrderContract.OrderView> {
    private final MyOrderModule module;

    public MyOrderViewProviderFactory(MyOrderModule module) {
        this.module = module;
    }

    public static Factory<OrderContract.OrderView> create(MyOrderModule module) {
        return new MyOrderViewProviderFactory(module);
    }

    @Override
    public OrderContract.OrderView get() {
        // MyOrderModule accepts any view, including null, so this null check is the first point
        // where a missing view is reported.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
