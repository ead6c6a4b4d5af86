/*
 * Provides the LoginView held by a WXLoginModule as a Dagger Factory; each get() reads
 * module.getView() and rejects a null view.
 */
package com.garvovex.tonggaobao.di.provider.login;

import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the LoginView stored in the module, the same object on every get().
 */
public final class WXLoginModule_GetViewFactory implements Factory<LoginContract.LoginView> {
    /**
     * Module that owns the view, set once in the constructor; the view itself is read only when
     * get() runs.
     */
    private final WXLoginModule module;

    public WXLoginModule_GetViewFactory(WXLoginModule module) {
        this.module = module;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<LoginContract.LoginView> create(WXLoginModule module) {
        return new WXLoginModule_GetViewFactory(module);
    }

    @Override
    public LoginContract.LoginView get() {
        // A WXLoginModule created with a null view throws NullPointerException here.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
