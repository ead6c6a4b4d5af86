/*
 * A single void method that acts on the given UserDetailsActivity and returns nothing.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;

/**
 * UserDetailsComponent implements this to hand UserDetailsActivity its presenter.
 */
public interface UserDetailsInjector {
    void inject(UserDetailsActivity activity);
}
