/*
 * Supplies the notice list view by delegating each get to NoticeModule.getView and throws
 * NullPointerException if it is null; create wraps a module in a new instance.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeViewFactory implements Factory<NoticeListContract.NoticeView> {
  private final NoticeModule module;

  public NoticeViewFactory(NoticeModule module) {
    this.module = module;
  }

  @Override
  public NoticeListContract.NoticeView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeListContract.NoticeView> create(NoticeModule module) {
    return new NoticeViewFactory(module);
  }
}
