/*
 * Supplies PhotoContract.ApplyNoticeContractModel for injection: get() obtains an ApplyNoticeModel
 * from the provider, hands it to ApplyNoticeModule.providePresenter and rejects a null return. The
 * module and provider are fixed at construction and reused across calls.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.model.notice.ApplyNoticeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApplyNoticeContractModel by feeding an ApplyNoticeModel from the provider into the
 * module.
 */
public final class ApplyNoticeContractModelFactory implements Factory<PhotoContract.ApplyNoticeContractModel> {
  /**
   * Module that converts the model; shared by every get().
   */
  private final ApplyNoticeModule module;

  /**
   * Source of the ApplyNoticeModel argument; its scope decides whether repeated get() calls see
   * the same model.
   */
  private final Provider<ApplyNoticeModel> modelProvider;

  public ApplyNoticeContractModelFactory(
      ApplyNoticeModule module, Provider<ApplyNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoContract.ApplyNoticeContractModel get() {
    // The model provider is called on each get(). A null value from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, adding no caching.
   */
  public static Factory<PhotoContract.ApplyNoticeContractModel> create(
      ApplyNoticeModule module, Provider<ApplyNoticeModel> modelProvider) {
    return new ApplyNoticeContractModelFactory(module, modelProvider);
  }
}
