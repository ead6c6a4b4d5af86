/*
 * Dagger factory for UpdateInterviewModel. It stores providers for the repository manager, Gson
 * and Application, and builds a model from them on demand.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInterviewModelFactory implements Factory<UpdateInterviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UpdateInterviewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateInterviewModel get() {
    // All three providers are asked again on every get call, which constructs and returns a new
    // UpdateInterviewModel each time.
    return new UpdateInterviewModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<UpdateInterviewModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Wraps the constructor. The providers are kept as they are and are not asked for values until
    // get is called.
    return new UpdateInterviewModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
