/*
 * Dagger factory for SendNoticeModel. It holds providers rather than resolved objects, so the
 * repository manager, Gson and Application are looked up inside provide() on every call. Each call
 * returns a freshly constructed model, and get() simply forwards there.
 */
package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNoticeModelFactory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SendNoticeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<SendNoticeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SendNoticeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public SendNoticeModel provide() {
    return new SendNoticeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

    /**
     * Declared to return Object because the raw Factory interface is implemented. Use provide()
     * for the typed result.
     */
    @Override
    public Object get() {
        return provide();
    }
}
