/*
 * Stand-in for the MVPArms fork's BaseActivity under its short name: a(Bundle) = initView,
 * b(Bundle) = initData, a(AppComponent) = setupActivityComponent.
 */
package com.jess.arms.base;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

public abstract class b_2<P> extends BaseActivity<P> {

    @Override
    public final int initView(Bundle savedInstanceState) {
        return a(savedInstanceState);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        a((com.jess.arms.a.a.a_2) appComponent);
    }

    public abstract int a(Bundle savedInstanceState);

    public abstract void b(Bundle savedInstanceState);

    public abstract void a(com.jess.arms.a.a.a_2 appComponent);
}
