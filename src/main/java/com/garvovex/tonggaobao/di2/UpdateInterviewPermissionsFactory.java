/*
 * Hands out RxPermissions by calling UpdateInterviewModule.provideRxPermissions on every get, so
 * each call yields a fresh object, and refuses a null result.
 */
package com.garvovex.tonggaobao.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateInterviewPermissionsFactory implements Factory<RxPermissions> {
  private final UpdateInterviewModule module;

  public UpdateInterviewPermissionsFactory(UpdateInterviewModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // If the module ever returns null, this throws NullPointerException with the message given
    // here.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(UpdateInterviewModule module) {
    return new UpdateInterviewPermissionsFactory(module);
  }
}
