/*
 * One void method taking the activity; implementations act on MyFansActivity directly.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.activity.my.MyFansActivity;

/**
 * What MyFansComponent offers: the presenter injected into MyFansActivity.
 */
public interface MyFansInjector {
    void inject(MyFansActivity activity);
}
