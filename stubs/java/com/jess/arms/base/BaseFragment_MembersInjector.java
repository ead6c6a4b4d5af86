/*
 * Stand-in for MVPArms' BaseFragment_MembersInjector: puts the presenter into the fragment.
 */
package com.jess.arms.base;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
