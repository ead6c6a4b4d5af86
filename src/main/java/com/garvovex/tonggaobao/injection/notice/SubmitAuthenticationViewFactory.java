/*
 * Supplies the submit-authentication view by delegating each get to
 * SubmitAuthenticationModule.getView, and throws NullPointerException with a fixed message if that
 * view is null; create is a static constructor shorthand.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract.notice.SubmitAuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitAuthenticationViewFactory implements Factory<SubmitAuthenticationContract.SubmitAuthenticationView> {
  private final SubmitAuthenticationModule module;

  public SubmitAuthenticationViewFactory(SubmitAuthenticationModule module) {
    this.module = module;
  }

  @Override
  public SubmitAuthenticationContract.SubmitAuthenticationView get() {
    // Returns the same object on each call, because the module only stores the view it was built
    // with.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitAuthenticationContract.SubmitAuthenticationView> create(SubmitAuthenticationModule module) {
    return new SubmitAuthenticationViewFactory(module);
  }
}
