/*
 * Supplies AuthenticationContractModel for injection by running an AuthenticationModel from the
 * provider through AuthenticationModule.providePresenter and rejecting a null result. Both
 * collaborators are fixed when the factory is built, and get() is the only place they are used.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.notice.AuthenticationModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AuthenticationContractModel by passing an AuthenticationModel from the provider through
 * providePresenter.
 */
public final class AuthenticationContractModelFactory implements Factory<AuthenticationContract.AuthenticationContractModel> {
  /**
   * Module whose providePresenter turns the model into the contract model; one instance serves
   * every call.
   */
  private final AuthenticationModule module;

  /**
   * Source of the AuthenticationModel argument, consulted once per get().
   */
  private final Provider<AuthenticationModel> modelProvider;

  public AuthenticationContractModelFactory(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthenticationContract.AuthenticationContractModel get() {
    // Calls the model provider on every get(), so instance sharing follows that provider's scope.
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it adds no caching of its own.
   */
  public static Factory<AuthenticationContract.AuthenticationContractModel> create(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    return new AuthenticationContractModelFactory(module, modelProvider);
  }
}
