/*
 * Builds CaseModel instances for dependency injection from three providers: the repository
 * manager, Gson and the Application. create() wraps the providers in a new factory, and get()
 * delegates to createCaseModel(), which pulls one value from each provider and passes them to the
 * constructor.
 */
package com.garvovex.tonggaobao.mvp.model.HomePage;

import android.app.Application;

import dagger.internal.Factory;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Each get() call builds a new CaseModel; no instance is kept between calls.
 */
public final class CaseModelFactory implements Factory {

    /**
     * The three providers are held unresolved, so no provider is asked for a value until a model
     * is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CaseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                            Provider<Gson> gsonProvider,
                            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Providers are stored unchecked; a null one fails only on the first get().
     */
    public static Factory<CaseModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
                                        Provider<Gson> gsonProvider,
                                        Provider<Application> applicationProvider) {
        return new CaseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Returns Object because Factory is implemented without a type argument. Callers that go
     * through create() see the factory as Factory<CaseModel>.
     */
    @Override
    public Object get() {
        return createCaseModel();
    }

    public CaseModel createCaseModel() {
        // Each provider's get() is called once per model, in constructor argument order, so a
        // provider that makes new values gives every model its own.
        return new CaseModel(
                repositoryManagerProvider.get(),
                gsonProvider.get(),
                applicationProvider.get());
    }

}
