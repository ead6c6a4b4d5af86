/*
 * A single void method; the caller passes the UpdateInterviewActivity and receives nothing back.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;

/**
 * UpdateInterviewComponent implements this to hand UpdateInterviewActivity its presenter.
 */
public interface UpdateInterviewInjector {
    void inject(UpdateInterviewActivity activity);
}
