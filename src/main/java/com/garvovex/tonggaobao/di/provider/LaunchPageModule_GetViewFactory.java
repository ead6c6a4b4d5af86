/*
 * Adapts LaunchPageModule.getView() into a Dagger Factory so a component can pass the update view
 * on to its consumers. create() and the public constructor are equivalent, and each get()
 * delegates to the module and applies a null check.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UpdateView held by the module. Every get() returns that same instance.
 */
public final class LaunchPageModule_GetViewFactory implements Factory<UpdateContract.UpdateView> {

    /**
     * Kept by reference; get() reads the view from it on every call.
     */
    private final LaunchPageModule module;

    public LaunchPageModule_GetViewFactory(LaunchPageModule module) {
        this.module = module;
    }

    public static Factory<UpdateContract.UpdateView> create(LaunchPageModule module) {
        return new LaunchPageModule_GetViewFactory(module);
    }

    @Override
    public UpdateContract.UpdateView get() {
        // A module built with a null view fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
