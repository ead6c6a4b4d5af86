/*
 * Stand-in for MVPArms' IView (the fork's view contract). Callers use the real and the short
 * spellings; each default forwards to the other spelling, so a view overrides either one.
 */
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {

    default void showLoading() {
    }

    default void showLoading(String message) {
        a(message);
    }

    default void hideLoading() {
        a();
    }

    default void showMessage(String message) {
        b(message);
    }

    default void launchActivity(Intent intent) {
        a(intent);
    }

    default void killMyself() {
        b();
    }

    /** hideLoading */
    default void a() {
        hideLoading();
    }

    /** showLoading(String) */
    default void a(String message) {
        showLoading(message);
    }

    /** launchActivity */
    default void a(Intent intent) {
        launchActivity(intent);
    }

    /** killMyself */
    default void b() {
        killMyself();
    }

    /** showMessage */
    default void b(String message) {
        showMessage(message);
    }
}
