/*
 * Dagger factory for MyLikeModel. It wraps providers for the repository manager, Gson and
 * Application, and builds a model from them on demand.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLikeModelFactory implements Factory<MyLikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyLikeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyLikeModel get() {
    // Each get call asks every provider once and constructs a new MyLikeModel, so no instance is
    // shared between calls.
    return new MyLikeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MyLikeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Wraps the constructor. It only keeps the three providers until get asks them for values.
    return new MyLikeModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
