/*
 * Supplies FormContract.NoticeCustomizationContractModel for injection by combining a
 * NoticeCustomizationModule with a NoticeCustomizationModel provider. Each get() obtains a model,
 * lets providePresenter convert it and returns the result only when it is non-null; the two
 * collaborators are fixed at construction.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.FormContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeCustomizationModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NoticeCustomizationContractModel by routing a NoticeCustomizationModel from the
 * provider through the module.
 */
public final class NoticeCustomizationContractModelFactory
    implements Factory<FormContract.NoticeCustomizationContractModel> {
  /**
   * Module whose providePresenter performs the conversion; the same instance serves every get().
   */
  private final NoticeCustomizationModule module;

  /**
   * Source of the NoticeCustomizationModel argument, asked once per get().
   */
  private final Provider<NoticeCustomizationModel> modelProvider;

  public NoticeCustomizationContractModelFactory(
      NoticeCustomizationModule module, Provider<NoticeCustomizationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FormContract.NoticeCustomizationContractModel get() {
    // The provider is asked anew on each get(), so sharing depends on its scope. A null from
    // providePresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the factory it returns caches nothing.
   */
  public static Factory<FormContract.NoticeCustomizationContractModel> create(
      NoticeCustomizationModule module, Provider<NoticeCustomizationModel> modelProvider) {
    return new NoticeCustomizationContractModelFactory(module, modelProvider);
  }
}
