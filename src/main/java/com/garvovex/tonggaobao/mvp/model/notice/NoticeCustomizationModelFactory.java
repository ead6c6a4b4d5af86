package com.garvovex.tonggaobao.mvp.model.notice;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.b.g;

import javax.a.a_2;

/**
 * Builds NoticeCustomizationModel from three providers. The constructor only stores them, so no
 * dependency is pulled until provide() runs.
 */
public final class NoticeCustomizationModelFactory implements a.a.b_2 {
  private final a_2<g> repositoryManagerProvider;

  private final a_2<e> gsonProvider;

  private final a_2<Application> applicationProvider;

  public NoticeCustomizationModelFactory(
      a_2<g> repositoryManagerProvider,
      a_2<e> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static a.a.b_2<NoticeCustomizationModel> create(
      a_2<g> repositoryManagerProvider,
      a_2<e> gsonProvider,
      a_2<Application> applicationProvider) {
    return new NoticeCustomizationModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Each call makes a new model and reads all three providers again. Nothing is cached between
   * calls.
   */
  public NoticeCustomizationModel provide() {
    return new NoticeCustomizationModel(
        repositoryManagerProvider.b(), gsonProvider.b(), applicationProvider.b());
  }

    @Override
    public Object b() {
        return provide();
    }
}
