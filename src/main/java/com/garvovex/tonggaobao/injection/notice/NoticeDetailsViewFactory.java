/*
 * Supplies the notice details view by reading NoticeDetailsModule.getView on every get and
 * refusing null; create builds a factory around a given module.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeDetailsViewFactory implements Factory<NoticeDetailsContract.NoticeDetailsView> {
  private final NoticeDetailsModule module;

  public NoticeDetailsViewFactory(NoticeDetailsModule module) {
    this.module = module;
  }

  @Override
  public NoticeDetailsContract.NoticeDetailsView get() {
    // NullPointerException with this message arises when the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeDetailsContract.NoticeDetailsView> create(NoticeDetailsModule module) {
    return new NoticeDetailsViewFactory(module);
  }
}
