/*
 * Makes the CaseListView held by a CaseModule available as a Dagger Factory, reading
 * module.getView() on each request and refusing null.
 */
package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the CaseListView stored in the module, the same object each time.
 */
public final class CaseModule_GetViewFactory implements Factory<CaseListContract.CaseListView> {
    /**
     * Module that owns the view; the factory stores only this reference, never the view itself.
     */
    private final CaseModule module;

    public CaseModule_GetViewFactory(CaseModule module) {
        this.module = module;
    }

    /**
     * Static equivalent of the constructor, with no added caching.
     */
    public static Factory<CaseListContract.CaseListView> create(CaseModule module) {
        return new CaseModule_GetViewFactory(module);
    }

    @Override
    public CaseListContract.CaseListView get() {
        // A CaseModule created with a null view throws NullPointerException here.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
