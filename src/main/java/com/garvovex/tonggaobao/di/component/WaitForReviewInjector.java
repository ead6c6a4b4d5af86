/*
 * A single void method; a WaitForReviewActivity goes in and nothing comes back.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.activity.my.WaitForReviewActivity;

/**
 * WaitForReviewComponent implements this to hand WaitForReviewActivity its presenter.
 */
public interface WaitForReviewInjector {
    void inject(WaitForReviewActivity activity);
}
