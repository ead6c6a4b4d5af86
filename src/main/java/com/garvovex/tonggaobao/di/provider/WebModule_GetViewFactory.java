package com.garvovex.tonggaobao.di.provider;

import com.garvovex.tonggaobao.mvp.contract3.BaseContract;

/**
 * Returns the module's stored BaseView, the same object on every get().
 */
public final class WebModule_GetViewFactory implements dagger.internal.Factory<BaseContract.BaseView> {
    private final WebModule module;

    public WebModule_GetViewFactory(WebModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<BaseContract.BaseView> create(WebModule module) {
        return new WebModule_GetViewFactory(module);
    }

    @Override
    public BaseContract.BaseView get() {
        // A WebModule built with a null view fails here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
