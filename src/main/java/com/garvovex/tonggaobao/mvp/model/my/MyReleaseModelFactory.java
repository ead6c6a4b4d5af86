/*
 * Dagger factory for MyReleaseModel. It holds providers for the repository manager, Gson and
 * Application, and combines them into a model on request.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReleaseModelFactory implements Factory<MyReleaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyReleaseModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyReleaseModel get() {
    // The providers are queried at each call rather than once, and each call returns a new
    // MyReleaseModel.
    return new MyReleaseModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MyReleaseModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to calling the constructor. It only keeps the providers until get uses them.
    return new MyReleaseModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
