/*
 * Adapts a MainModule into a Dagger Factory for SignInView, so the injection graph reads the view
 * through module.getView() and rejects null.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the SignInView stored in the module, the same object on every get().
 */
public final class MainModule_GetViewFactory implements Factory<SignInContract.SignInView> {

    /**
     * The module whose view is handed out, set once in the constructor and never replaced.
     */
    private final MainModule module;

    public MainModule_GetViewFactory(MainModule module) {
        this.module = module;
    }

    /**
     * Static equivalent of the constructor; it adds no caching, so each factory wraps exactly the
     * module passed here.
     */
    public static Factory<SignInContract.SignInView> create(MainModule module) {
        return new MainModule_GetViewFactory(module);
    }

    @Override
    public SignInContract.SignInView get() {
        // A MainModule constructed with a null view throws NullPointerException here.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
