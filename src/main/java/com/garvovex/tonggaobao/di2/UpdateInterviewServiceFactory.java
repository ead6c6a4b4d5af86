/*
 * Supplies InterviewService for injection by combining an UpdateInterviewModule with an
 * UpdateInterviewModel provider, both fixed at construction. Each get() fetches a model, converts
 * it with providePresenter and returns the result only if it is non-null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateInterviewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InterviewService by passing an UpdateInterviewModel from the provider through the
 * module's providePresenter.
 */
public final class UpdateInterviewServiceFactory implements Factory<InterviewContract.InterviewService> {
  /**
   * Module performing the conversion; one instance serves every get().
   */
  private final UpdateInterviewModule module;

  /**
   * Source of the UpdateInterviewModel argument; its scope, not this factory, decides whether
   * models are shared.
   */
  private final Provider<UpdateInterviewModel> modelProvider;

  public UpdateInterviewServiceFactory(
      UpdateInterviewModule module, Provider<UpdateInterviewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewContract.InterviewService get() {
    // The provider is consulted on every get(). A null from providePresenter becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the returned factory caches nothing.
   */
  public static Factory<InterviewContract.InterviewService> create(
      UpdateInterviewModule module, Provider<UpdateInterviewModel> modelProvider) {
    return new UpdateInterviewServiceFactory(module, modelProvider);
  }
}
