/*
 * Yields the authentication view held by AuthenticationModule and checks on every get that it is
 * non-null; create is a static shorthand for the constructor.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationViewFactory implements Factory<AuthenticationContract.AuthenticationView> {
  private final AuthenticationModule module;

  public AuthenticationViewFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationContract.AuthenticationView get() {
    // A null view fails here with NullPointerException and never reaches the object being
    // injected.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationContract.AuthenticationView> create(AuthenticationModule module) {
    return new AuthenticationViewFactory(module);
  }
}
