/*
 * Provides the apply-notice view by delegating each get to ApplyNoticeModule.getView and rejecting
 * a null result.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyNoticeViewFactory implements Factory<PhotoContract.ApplyNoticeView> {
  private final ApplyNoticeModule module;

  public ApplyNoticeViewFactory(ApplyNoticeModule module) {
    this.module = module;
  }

  @Override
  public PhotoContract.ApplyNoticeView get() {
    // A module built with a null view makes this throw NullPointerException with the message given
    // here.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoContract.ApplyNoticeView> create(ApplyNoticeModule module) {
    return new ApplyNoticeViewFactory(module);
  }
}
