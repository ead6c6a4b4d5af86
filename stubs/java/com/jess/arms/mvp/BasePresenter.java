/*
 * Stand-in for MVPArms' BasePresenter: the model and the view, EventBus registration of
 * presenters that have @Subscriber methods, and the destroy hook.
 */
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
