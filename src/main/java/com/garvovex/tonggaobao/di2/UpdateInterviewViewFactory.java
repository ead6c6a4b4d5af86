/*
 * Supplies the interview view by asking UpdateInterviewModule for the instance it was constructed
 * with and failing fast on null; create wraps a module in a new factory.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.InterviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateInterviewViewFactory implements Factory<InterviewContract.InterviewView> {
  private final UpdateInterviewModule module;

  public UpdateInterviewViewFactory(UpdateInterviewModule module) {
    this.module = module;
  }

  @Override
  public InterviewContract.InterviewView get() {
    // Each get reads the module again, so every call returns the same view object.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterviewContract.InterviewView> create(UpdateInterviewModule module) {
    return new UpdateInterviewViewFactory(module);
  }
}
