package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import dagger.internal.Factory;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Each get() call builds a new LaunchPageModel from the three providers; nothing is cached.
 */
public final class LaunchPageModelFactory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LaunchPageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Stores the providers unchecked, so a null provider fails only when get() runs.
     */
    public static Factory<LaunchPageModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider,
                                              Provider<Application> applicationProvider) {
        return new LaunchPageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createLaunchPageModel();
    }

    /**
     * Each provider's get() is called once per model, in constructor argument order.
     */
    public LaunchPageModel createLaunchPageModel() {
        return new LaunchPageModel(
                repositoryManagerProvider.get(),
                gsonProvider.get(),
                applicationProvider.get());
    }

}
