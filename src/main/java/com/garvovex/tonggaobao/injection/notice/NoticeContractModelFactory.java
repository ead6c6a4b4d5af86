/*
 * Supplies NoticeListContract.NoticeContractModel for injection: get() pulls a NoticeModel from
 * the provider, converts it with NoticeModule.providePresenter and rejects a null return. Module
 * and provider are fixed at construction.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NoticeContractModel by feeding a NoticeModel from the provider through the module.
 */
public final class NoticeContractModelFactory implements Factory<NoticeListContract.NoticeContractModel> {
  private final NoticeModule module;

  /**
   * Source of the NoticeModel argument; its scope decides whether successive results share one
   * model.
   */
  private final Provider<NoticeModel> modelProvider;

  public NoticeContractModelFactory(NoticeModule module, Provider<NoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeListContract.NoticeContractModel get() {
    // Asks the provider on every get(). A null value from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; no caching is added, so providePresenter runs on each
   * get().
   */
  public static Factory<NoticeListContract.NoticeContractModel> create(
      NoticeModule module, Provider<NoticeModel> modelProvider) {
    return new NoticeContractModelFactory(module, modelProvider);
  }
}
