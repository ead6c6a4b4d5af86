/*
 * Builds ModelModel for Dagger from three providers: repository manager, Gson and Application.
 * Each get call takes fresh values from every provider and returns a new model, so nothing is
 * cached here.
 */
package com.garvovex.tonggaobao.mvp.model.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelModel_Factory implements Factory<ModelModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModelModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModelModel get() {
    // Argument order must match ModelModel's constructor, which is manager, gson, application.
    return new ModelModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that wraps the constructor, taking the providers in the same order.
   */
  public static Factory<ModelModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModelModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }
}
