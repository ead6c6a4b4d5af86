package com.garvovex.tonggaobao.di.provider.home;

import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.HomePage.HomePageModel;

/**
 * Supplies HomeService: it asks the provider for a HomePageModel and passes it through
 * HomePageModule.provideModel.
 */
public final class HomePageModule_ProvideModelFactory implements dagger.internal.Factory<HomeContract.HomeService> {
    private final HomePageModule module;

    private final javax.inject.Provider<HomePageModel> modelProvider;

    public HomePageModule_ProvideModelFactory(HomePageModule module, javax.inject.Provider<HomePageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static dagger.internal.Factory<HomeContract.HomeService> create(HomePageModule module, javax.inject.Provider<HomePageModel> modelProvider) {
        return new HomePageModule_ProvideModelFactory(module, modelProvider);
    }

    @Override
    public HomeContract.HomeService get() {
        // The model provider is consulted on each get(). A null from provideModel throws
        // NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
