/*
 * Produces CaseListService for injection by asking a CaseModel provider for a model, passing it to
 * CaseModule.provideModel and enforcing a non-null result. The module and provider are fixed at
 * construction and shared by all get() calls.
 */
package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.CaseModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CaseListService by passing a CaseModel from the provider through
 * CaseModule.provideModel.
 */
public final class CaseModule_ProvideModelFactory implements Factory<CaseListContract.CaseListService> {
    private final CaseModule module;

    /**
     * Supplies the CaseModel argument; its scope decides whether services built on successive
     * calls share one model.
     */
    private final Provider<CaseModel> modelProvider;

    public CaseModule_ProvideModelFactory(CaseModule module, Provider<CaseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static equivalent of the constructor; no caching is added here.
     */
    public static Factory<CaseListContract.CaseListService> create(CaseModule module, Provider<CaseModel> modelProvider) {
        return new CaseModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public CaseListContract.CaseListService get() {
        // The provider is asked on every get(). A null from provideModel throws
        // NullPointerException instead of returning null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
