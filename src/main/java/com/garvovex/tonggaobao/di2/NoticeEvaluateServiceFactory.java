/*
 * Supplies EvaluateService to the injection graph: get() takes a NoticeEvaluateModel from the
 * provider, runs it through NoticeEvaluateModule.providePresenter and refuses a null result. The
 * module and provider are fixed at construction and reused by every call.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.garvovex.tonggaobao.mvp.model.my.NoticeEvaluateModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EvaluateService by handing a NoticeEvaluateModel from the provider to the module's
 * providePresenter.
 */
public final class NoticeEvaluateServiceFactory implements Factory<EvaluateContract.EvaluateService> {
  /**
   * Module whose providePresenter converts the model into the EvaluateService; one instance serves
   * every get().
   */
  private final NoticeEvaluateModule module;

  private final Provider<NoticeEvaluateModel> modelProvider;

  public NoticeEvaluateServiceFactory(
      NoticeEvaluateModule module, Provider<NoticeEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EvaluateContract.EvaluateService get() {
    // The model provider is asked on every get(), so whether instances are shared depends on its
    // scope. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; nothing here caches the service.
   */
  public static Factory<EvaluateContract.EvaluateService> create(
      NoticeEvaluateModule module, Provider<NoticeEvaluateModel> modelProvider) {
    return new NoticeEvaluateServiceFactory(module, modelProvider);
  }
}
