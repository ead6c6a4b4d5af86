/*
 * Builds HomeService for injection from two collaborators fixed at construction: a HomePageModel
 * provider and the HomePageModule whose provideModel converts that model into the service. A null
 * from the module is rejected at get().
 */
package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.HomePageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies HomeService: it asks the provider for a HomePageModel and passes it through
 * HomePageModule.provideModel.
 */
public final class HomePageModule_ProvideModelFactory implements Factory<HomeContract.HomeService> {
    private final HomePageModule module;

    /**
     * Supplies the HomePageModel argument on each get(); its scope decides whether services share
     * one model.
     */
    private final Provider<HomePageModel> modelProvider;

    public HomePageModule_ProvideModelFactory(HomePageModule module, Provider<HomePageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Static equivalent of the constructor; the returned factory is unscoped, so provideModel runs
     * on every get().
     */
    public static Factory<HomeContract.HomeService> create(HomePageModule module, Provider<HomePageModel> modelProvider) {
        return new HomePageModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public HomeContract.HomeService get() {
        // The model provider is consulted on each get(). A null from provideModel throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
