/*
 * Builds WaitForReviewModel instances for Dagger from three injected providers: the repository
 * manager, Gson and the Application. create() only wraps the providers. The providers are queried
 * later, inside provide(), each time get() is called, so every get() yields a new model rather
 * than a cached one.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitForReviewModelFactory implements Factory<WaitForReviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WaitForReviewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<WaitForReviewModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WaitForReviewModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Reads the three providers in constructor order. Any scoping or caching comes from those
   * providers, not from this factory.
   */
  public WaitForReviewModel provide() {
    return new WaitForReviewModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

    @Override
    public WaitForReviewModel get() {
        return provide();
    }
}
