/*
 * Implements every Transition.TransitionListener callback as an empty method, so an anonymous
 * subclass can override only the ones it reacts to, such as onTransitionEnd.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.video;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * A Transition.TransitionListener whose callbacks do nothing, so a subclass overrides only the
 * ones it needs.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SimpleTransitionListener implements Transition.TransitionListener {

    /**
     * Transition and its listener exist only from API 19 on, which the TargetApi annotation on the
     * class declares.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
