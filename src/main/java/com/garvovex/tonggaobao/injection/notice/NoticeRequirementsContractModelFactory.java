/*
 * Supplies RecommendContract.NoticeRequirementsContractModel for injection by combining a
 * NoticeRequirementsModule with a NoticeRequirementsModel provider, both fixed at construction.
 * Each get() fetches a model, converts it with providePresenter and returns the result only if it
 * is non-null.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeRequirementsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NoticeRequirementsContractModel by routing a NoticeRequirementsModel from the provider
 * through providePresenter.
 */
public final class NoticeRequirementsContractModelFactory
    implements Factory<RecommendContract.NoticeRequirementsContractModel> {
  /**
   * Module performing the conversion; one instance serves every get().
   */
  private final NoticeRequirementsModule module;

  /**
   * Source of the NoticeRequirementsModel argument, asked once per get().
   */
  private final Provider<NoticeRequirementsModel> modelProvider;

  public NoticeRequirementsContractModelFactory(
      NoticeRequirementsModule module, Provider<NoticeRequirementsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendContract.NoticeRequirementsContractModel get() {
    // The model provider is consulted on every get(), so instance sharing depends on its scope. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the returned factory adds no caching, so
   * providePresenter runs each time.
   */
  public static Factory<RecommendContract.NoticeRequirementsContractModel> create(
      NoticeRequirementsModule module, Provider<NoticeRequirementsModel> modelProvider) {
    return new NoticeRequirementsContractModelFactory(module, modelProvider);
  }
}
