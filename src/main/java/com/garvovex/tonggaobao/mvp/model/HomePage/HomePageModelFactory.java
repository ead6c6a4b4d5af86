/*
 * Builds HomePageModel instances for dependency injection from providers of the repository
 * manager, Gson and the Application. create() wraps the providers in a new factory, and both get()
 * and createHomePageModel() build a fresh model, pulling one value from each provider.
 */
package com.garvovex.tonggaobao.mvp.model.HomePage;

import android.app.Application;

import dagger.internal.Factory;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Each get() call builds a new HomePageModel from this package, not the entity of that name.
 */
public final class HomePageModelFactory implements Factory {

    /**
     * Providers are kept unresolved, and their values are fetched only when a model is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public HomePageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> gsonProvider,
                                Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Providers are stored unchecked; a null one fails only on the first get().
     */
    public static Factory<HomePageModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider,
                                            Provider<Application> applicationProvider) {
        return new HomePageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Returns Object because Factory is implemented without a type argument. The value is the same
     * kind of new model that createHomePageModel() returns.
     */
    @Override
    public Object get() {
        return createHomePageModel();
    }

    public HomePageModel createHomePageModel() {
        // Each provider's get() runs once per model, in constructor argument order.
        return new HomePageModel(
                repositoryManagerProvider.get(),
                gsonProvider.get(),
                applicationProvider.get());
    }

}
