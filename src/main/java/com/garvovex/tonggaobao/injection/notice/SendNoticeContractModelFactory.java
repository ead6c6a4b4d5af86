/*
 * Supplies SendNoticeContract.SendNoticeContractModel for injection: get() pulls a SendNoticeModel
 * from the provider, hands it to SendNoticeModule.providePresenter and rejects a null return. Both
 * collaborators are fixed at construction and reused by every call.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;
import com.garvovex.tonggaobao.mvp.model.notice.SendNoticeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SendNoticeContractModel by passing a SendNoticeModel from the provider into the module.
 */
public final class SendNoticeContractModelFactory implements Factory<SendNoticeContract.SendNoticeContractModel> {
  /**
   * Module whose providePresenter converts the model; the same instance serves every get().
   */
  private final SendNoticeModule module;

  /**
   * Source of the SendNoticeModel argument, asked once per get().
   */
  private final Provider<SendNoticeModel> modelProvider;

  public SendNoticeContractModelFactory(
      SendNoticeModule module, Provider<SendNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SendNoticeContract.SendNoticeContractModel get() {
    // The provider is asked on each get(), so reuse follows its scope. A null from
    // providePresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it adds no caching.
   */
  public static Factory<SendNoticeContract.SendNoticeContractModel> create(
      SendNoticeModule module, Provider<SendNoticeModel> modelProvider) {
    return new SendNoticeContractModelFactory(module, modelProvider);
  }
}
