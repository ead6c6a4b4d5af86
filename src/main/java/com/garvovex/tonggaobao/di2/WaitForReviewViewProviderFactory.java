/*
 * Returns the WxIdView held by WaitForReviewModule and rejects a null view.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaitForReviewViewProviderFactory implements Factory<WxIdContract.WxIdView> {
    private final WaitForReviewModule module;

    public WaitForReviewViewProviderFactory(WaitForReviewModule module) {
        this.module = module;
    }

    public static Factory<WxIdContract.WxIdView> create(WaitForReviewModule module) {
        return new WaitForReviewViewProviderFactory(module);
    }

    @Override
    public WxIdContract.WxIdView get() {
        // No check happens when WaitForReviewModule is built, so a null WxIdView is only reported
        // here, as NullPointerException with this message, on the first get.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
