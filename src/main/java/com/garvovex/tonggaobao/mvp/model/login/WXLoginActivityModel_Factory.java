/*
 * Builds WXLoginActivityModel for Dagger by pulling a repository manager, Gson and Application
 * from three providers. Each get call asks every provider again and constructs a new model, so
 * this class caches no instance.
 */
package com.garvovex.tonggaobao.mvp.model.login;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WXLoginActivityModel_Factory implements Factory<WXLoginActivityModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WXLoginActivityModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WXLoginActivityModel get() {
    // Arguments must follow the constructor's order of manager, gson, application. The Gson and
    // Application parameters differ in type, so a swap would not compile, but adding a parameter
    // means updating this call and create.
    return new WXLoginActivityModel(
        managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that only wraps the constructor, taking the same three providers in the same
   * order.
   */
  public static Factory<WXLoginActivityModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WXLoginActivityModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }
}
