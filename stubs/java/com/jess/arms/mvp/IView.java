/*
 * Stand-in for MVPArms' IView (the fork's view contract); a view overrides what it needs.
 */
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {

    default void showLoading() {
    }

    default void showLoading(String message) {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
