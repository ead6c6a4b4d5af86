/*
 * Stand-in for the MVPArms fork's BaseActivity. onCreate sets up the screen's component
 * (setupActivityComponent, which injects the presenter), registers the activity with the EventBus,
 * sets the layout from initView, binds its views with ButterKnife, then calls initData.
 * onDestroy undoes this and destroys the presenter. Fields: mPresenter, mActivity (this
 * activity), mIntent (an Intent to launch), mExtras (the launch extras), mBundle (extras to send).
 */
package com.jess.arms.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P> extends AppCompatActivity {
    protected P mPresenter;
    protected Activity mActivity;
    protected Intent mIntent;
    protected Bundle mExtras;
    protected Bundle mBundle;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mExtras = getIntent().getExtras();
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        EventBus.getDefault().register(this);
        // An exception thrown by initView reaches the caller here, whereas MVPArms' BaseActivity
        // catches any exception from initView and setContentView that is not an InflateException,
        // prints it and goes on to initData.
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<?, ?>) mPresenter).onDestroy();
        }
        mPresenter = null;
    }

    /** The layout to show (0 for none). */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /** Builds the screen's component from the app component and injects this activity. */
    public abstract void setupActivityComponent(AppComponent appComponent);
}
