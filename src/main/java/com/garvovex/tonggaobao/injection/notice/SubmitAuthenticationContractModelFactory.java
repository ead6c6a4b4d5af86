/*
 * Supplies SubmitAuthenticationContract.SubmitAuthenticationContractModel for injection. Each
 * get() asks the provider for a SubmitAuthenticationModel, runs it through
 * SubmitAuthenticationModule.providePresenter and returns the outcome only when it is non-null.
 * The module and provider are fixed when the factory is built, and get() is the only method that
 * uses them.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.notice.SubmitAuthenticationModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SubmitAuthenticationContractModel by routing a SubmitAuthenticationModel from the
 * provider through the module's providePresenter.
 */
public final class SubmitAuthenticationContractModelFactory
    implements Factory<SubmitAuthenticationContract.SubmitAuthenticationContractModel> {
  /**
   * Module whose providePresenter converts the model into the contract model; one instance serves
   * every call.
   */
  private final SubmitAuthenticationModule module;

  /**
   * Source of the SubmitAuthenticationModel argument, asked once per get().
   */
  private final Provider<SubmitAuthenticationModel> modelProvider;

  public SubmitAuthenticationContractModelFactory(
      SubmitAuthenticationModule module, Provider<SubmitAuthenticationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubmitAuthenticationContract.SubmitAuthenticationContractModel get() {
    // The model provider is called on every get(), so whether instances are shared depends on its
    // scope. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; no caching is added.
   */
  public static Factory<SubmitAuthenticationContract.SubmitAuthenticationContractModel> create(
      SubmitAuthenticationModule module, Provider<SubmitAuthenticationModel> modelProvider) {
    return new SubmitAuthenticationContractModelFactory(module, modelProvider);
  }
}
