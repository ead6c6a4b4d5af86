/*
 * Exposes the BaseView held by a WebModule as a Dagger Factory, so injection sites receive the
 * module's view and a null view fails loudly.
 */
package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.BaseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored BaseView, the same object on every get().
 */
public final class WebModule_GetViewFactory implements Factory<BaseContract.BaseView> {
    /**
     * Module whose getView() answers every get(); fixed at construction.
     */
    private final WebModule module;

    public WebModule_GetViewFactory(WebModule module) {
        this.module = module;
    }

    /**
     * Static equivalent of the constructor that adds no caching of its own.
     */
    public static Factory<BaseContract.BaseView> create(WebModule module) {
        return new WebModule_GetViewFactory(module);
    }

    @Override
    public BaseContract.BaseView get() {
        // A WebModule built with a null view fails here with NullPointerException.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
