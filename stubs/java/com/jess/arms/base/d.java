/*
 * Stand-in for the MVPArms fork's BaseFragment (short name; a support Fragment). onCreate sets
 * up the screen's component (a(AppComponent), which injects the presenter) and registers the
 * fragment with the EventBus; onCreateView takes the view from a(inflater, container, state) and
 * binds it with ButterKnife; onActivityCreated calls a(Bundle) (initData). Fields: b (the
 * presenter), c (the context).
 */
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class d<P> extends Fragment {
    protected P b;
    protected Context c;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a((com.jess.arms.a.a.a_2) ArmsUtils.obtainAppComponentFromContext(getActivity()));
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (b instanceof BasePresenter) {
            ((BasePresenter<?, ?>) b).onDestroy();
        }
        b = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        c = null;
    }

    /** initView: the fragment's view. */
    public abstract View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** initData */
    public abstract void a(@Nullable Bundle savedInstanceState);

    /** setupFragmentComponent: builds the screen's component and injects this fragment. */
    public abstract void a(com.jess.arms.a.a.a_2 appComponent);
}
