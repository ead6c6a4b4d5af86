/*
 * Stand-in for MVPArms' BasePresenter: model and view under both field names (mModel/c,
 * mRootView/d), EventBus registration of presenters that have @Subscriber methods, and the
 * destroy hook under both names (onDestroy, b()).
 */
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;
    protected M c;
    protected V d;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.c = model;
        this.mRootView = rootView;
        this.d = rootView;
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        b();
    }

    /** onDestroy */
    public void b() {
        EventBus.getDefault().unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        c = null;
        mRootView = null;
        d = null;
    }
}
