/*
 * Supplies NoticeDetailsContract.NoticeDetailsContractModel for injection: get() takes a
 * NoticeDetailsModel from the provider, runs it through NoticeDetailsModule.providePresenter and
 * rejects a null return. Module and provider are set once at construction and shared by all calls.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeDetailsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NoticeDetailsContractModel by passing a NoticeDetailsModel from the provider into
 * providePresenter.
 */
public final class NoticeDetailsContractModelFactory implements Factory<NoticeDetailsContract.NoticeDetailsContractModel> {
  /**
   * Module that converts the model into the contract model.
   */
  private final NoticeDetailsModule module;

  /**
   * Source of the NoticeDetailsModel argument, asked once per get().
   */
  private final Provider<NoticeDetailsModel> modelProvider;

  public NoticeDetailsContractModelFactory(
      NoticeDetailsModule module, Provider<NoticeDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeDetailsContract.NoticeDetailsContractModel get() {
    // The model provider is invoked on every get(), so instance reuse follows its scope. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; no caching is layered on.
   */
  public static Factory<NoticeDetailsContract.NoticeDetailsContractModel> create(
      NoticeDetailsModule module, Provider<NoticeDetailsModel> modelProvider) {
    return new NoticeDetailsContractModelFactory(module, modelProvider);
  }
}
