/*
 * Turns the HomeView held by a HomePageModule into a Dagger Factory: every get() reads
 * module.getView() and fails on null instead of injecting it.
 */
package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the HomeView stored in the module, the same object on every call.
 */
public final class HomePageModule_GetViewFactory implements Factory<HomeContract.HomeView> {
    /**
     * Module supplying the view; set once in the constructor and never replaced.
     */
    private final HomePageModule module;

    public HomePageModule_GetViewFactory(HomePageModule module) {
        this.module = module;
    }

    /**
     * Static equivalent of the constructor that adds no caching.
     */
    public static Factory<HomeContract.HomeView> create(HomePageModule module) {
        return new HomePageModule_GetViewFactory(module);
    }

    @Override
    public HomeContract.HomeView get() {
        // A HomePageModule created with a null view throws NullPointerException here.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
