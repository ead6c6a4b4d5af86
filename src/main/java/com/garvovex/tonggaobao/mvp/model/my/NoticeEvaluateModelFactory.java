/*
 * Dagger factory for NoticeEvaluateModel. It holds providers for the repository manager, Gson and
 * Application, and builds a model from them when get is called.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeEvaluateModelFactory implements Factory<NoticeEvaluateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeEvaluateModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeEvaluateModel get() {
    // Each call asks all three providers for a value and returns a freshly built
    // NoticeEvaluateModel, so instances are never reused here.
    return new NoticeEvaluateModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<NoticeEvaluateModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Shortcut for the constructor. None of the providers is asked for a value until get runs.
    return new NoticeEvaluateModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
