/*
 * Returns the customization view from NoticeCustomizationModule on each get, the same object every
 * time because the module's field is set only once, and throws if it is null.
 */
package com.garvovex.tonggaobao.injection.notice;

import com.garvovex.tonggaobao.mvp.contract2.FormContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeCustomizationViewFactory implements Factory<FormContract.NoticeCustomizationView> {
  private final NoticeCustomizationModule module;

  public NoticeCustomizationViewFactory(NoticeCustomizationModule module) {
    this.module = module;
  }

  @Override
  public FormContract.NoticeCustomizationView get() {
    // This message is what a maintainer sees when the module was given a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FormContract.NoticeCustomizationView> create(NoticeCustomizationModule module) {
    return new NoticeCustomizationViewFactory(module);
  }
}
