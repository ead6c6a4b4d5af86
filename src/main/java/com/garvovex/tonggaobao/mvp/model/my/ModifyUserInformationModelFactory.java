/*
 * Builds ModifyUserInformationModel instances for Dagger. It takes a repository manager, a Gson
 * and an Application from three providers.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyUserInformationModelFactory implements Factory<ModifyUserInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModifyUserInformationModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyUserInformationModel get() {
    // Each get call asks all three providers again and builds a new model, so two calls give two
    // separate instances.
    return new ModifyUserInformationModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ModifyUserInformationModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static shortcut for the constructor. It only stores the providers, and none of them is asked
    // for a value until get is called.
    return new ModifyUserInformationModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
