/*
 * Stand-in for MVPArms' BaseFragment_MembersInjector under its short name; a = injectMPresenter.
 */
package com.jess.arms.base;

public final class e {
    private e() {
    }

    public static <P> void a(d<P> instance, P presenter) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter);
    }
}
