/*
 * Stand-in for MVPArms' BaseActivity_MembersInjector under its short name; a = injectMPresenter.
 */
package com.jess.arms.base;

public final class c_2 {
    private c_2() {
    }

    public static <P> void a(BaseActivity<P> instance, P presenter) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter);
    }
}
