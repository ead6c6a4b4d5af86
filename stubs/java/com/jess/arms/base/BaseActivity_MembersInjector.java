/*
 * Stand-in for MVPArms' BaseActivity_MembersInjector: puts the presenter into its field.
 */
package com.jess.arms.base;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
