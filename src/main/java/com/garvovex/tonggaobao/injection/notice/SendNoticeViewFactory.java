/*
 * Provides the send-notice view by calling SendNoticeModule.getView on every get and rejecting a
 * null result.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendNoticeViewFactory implements Factory<SendNoticeContract.SendNoticeView> {
  private final SendNoticeModule module;

  public SendNoticeViewFactory(SendNoticeModule module) {
    this.module = module;
  }

  @Override
  public SendNoticeContract.SendNoticeView get() {
    // A module holding a null view makes this throw NullPointerException with the message given
    // here.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendNoticeContract.SendNoticeView> create(SendNoticeModule module) {
    return new SendNoticeViewFactory(module);
  }
}
