/*
 * Delivers the requirements view stored in NoticeRequirementsModule by delegating each get to the
 * module, and fails with NullPointerException when the module yields null.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeRequirementsViewFactory implements Factory<RecommendContract.NoticeRequirementsView> {
  private final NoticeRequirementsModule module;

  public NoticeRequirementsViewFactory(NoticeRequirementsModule module) {
    this.module = module;
  }

  @Override
  public RecommendContract.NoticeRequirementsView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<RecommendContract.NoticeRequirementsView> create(NoticeRequirementsModule module) {
    return new NoticeRequirementsViewFactory(module);
  }
}
