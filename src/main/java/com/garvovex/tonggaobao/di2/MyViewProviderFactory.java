/*
 * Returns the UserView kept in MyModule and rejects null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.UserContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyViewProviderFactory implements Factory<UserContract.UserView> {
    private final MyModule module;

    public MyViewProviderFactory(MyModule module) {
        this.module = module;
    }

    public static Factory<UserContract.UserView> create(MyModule module) {
        return new MyViewProviderFactory(module);
    }

    @Override
    public UserContract.UserView get() {
        // MyModule performs no check when built, so a null UserView goes unnoticed until this call
        // throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
