/*
 * Supplies the evaluation view by delegating each get to NoticeEvaluateModule.getView and
 * rejecting a null result; create is the static entry point that wraps a module.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeEvaluateViewFactory implements Factory<EvaluateContract.EvaluateView> {
  private final NoticeEvaluateModule module;

  public NoticeEvaluateViewFactory(NoticeEvaluateModule module) {
    this.module = module;
  }

  @Override
  public EvaluateContract.EvaluateView get() {
    // If the module returns a null view, this throws NullPointerException with the message given
    // here instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluateContract.EvaluateView> create(NoticeEvaluateModule module) {
    return new NoticeEvaluateViewFactory(module);
  }
}
