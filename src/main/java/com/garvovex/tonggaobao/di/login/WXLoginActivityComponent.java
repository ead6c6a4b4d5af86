/*
 * Declares the single injection entry point for a WXLoginActivityActivity.
 */
package com.garvovex.tonggaobao.di.login;

import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;

public interface WXLoginActivityComponent {
    void inject(WXLoginActivityActivity activity);
}
