/*
 * Declares one method, with no result, that takes a ModifyUserInformationActivity; any effect
 * lands on that activity.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.activity.my.ModifyUserInformationActivity;

/**
 * ModifyUserInformationComponent implements this to hand ModifyUserInformationActivity its presenter.
 */
public interface ModifyUserInformationInjector {
    void inject(ModifyUserInformationActivity activity);
}
