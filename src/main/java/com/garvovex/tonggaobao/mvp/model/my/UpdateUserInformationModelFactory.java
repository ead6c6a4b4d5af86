/*
 * Dagger factory for UpdateUserInformationModel. It keeps providers for the repository manager,
 * Gson and Application, and assembles a model from them when asked.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserInformationModelFactory implements Factory<UpdateUserInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UpdateUserInformationModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateUserInformationModel get() {
    // Every get call asks each provider for a value and builds a new UpdateUserInformationModel,
    // so successive calls never share an instance.
    return new UpdateUserInformationModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<UpdateUserInformationModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static equivalent of the constructor. It only stores the providers, and nothing is resolved
    // until get is called.
    return new UpdateUserInformationModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
