/*
 * Builds MainModel instances for dependency injection from providers of the repository manager,
 * Gson and the Application. create() wraps the three providers in a new factory, and get()
 * delegates to createMainModel(), so each call yields a separate model.
 */
package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import dagger.internal.Factory;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Each get() call builds a new MainModel; no instance is kept between calls.
 */
public final class MainModelFactory implements Factory {

    /**
     * Providers are stored, not resolved, so their values are fetched again for each model.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                            Provider<Gson> gsonProvider,
                            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Providers are stored unchecked; a null one fails only on the first get().
     */
    public static Factory<MainModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
                                        Provider<Gson> gsonProvider,
                                        Provider<Application> applicationProvider) {
        return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Returns Object because Factory is implemented without a type argument. The value is a new
     * MainModel every time.
     */
    @Override
    public Object get() {
        return createMainModel();
    }

    public MainModel createMainModel() {
        // Pulls one value from each provider, in the order the MainModel constructor takes them.
        return new MainModel(
                repositoryManagerProvider.get(),
                gsonProvider.get(),
                applicationProvider.get());
    }

}
