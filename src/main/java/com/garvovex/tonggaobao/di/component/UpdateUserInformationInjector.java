/*
 * One method taking an UpdateUserInformationActivity and returning nothing; any effect lands on
 * the passed activity.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateUserInformationActivity;

/**
 * UpdateUserInformationComponent implements this to hand UpdateUserInformationActivity its presenter.
 */
public interface UpdateUserInformationInjector {
    void inject(UpdateUserInformationActivity activity);
}
