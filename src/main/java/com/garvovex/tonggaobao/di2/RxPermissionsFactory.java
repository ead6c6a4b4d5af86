/*
 * Obtains an RxPermissions from UpdateUserInformationModule.provideRxPermissions on each get and
 * throws NullPointerException if that call returns null.
 */
package com.garvovex.tonggaobao.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
    private final UpdateUserInformationModule module;

    public RxPermissionsFactory(UpdateUserInformationModule module) {
        this.module = module;
    }

    public static Factory<RxPermissions> create(UpdateUserInformationModule module) {
        return new RxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // provideRxPermissions is called again on every get and nothing is stored in this factory,
        // so repeated calls repeat whatever that method does.
        return Preconditions.checkNotNull(
                module.provideRxPermissions(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
