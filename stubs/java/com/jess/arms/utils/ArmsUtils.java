/*
 * Stand-in for MVPArms' ArmsUtils (the fork's version): toasts, colours, starting and finishing
 * activities, the app component, RecyclerView set-up, a content uri for a file from the app's
 * FileProvider, and an android.os.Message posted to the EventBus under a tag.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import org.simple.eventbus.EventBus;

import java.io.File;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void makeText(Context context, String text) {
        // Makes a new Toast on every call, while MVPArms keeps one Toast and only changes its
        // text.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Starts from the activity in front (AppManager); with none, from the application in a new task. */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The application is not a " + BaseApplication.class.getName());
        }
        return ((BaseApplication) app).getAppComponent();
    }

    /**
     * Shows a short Toast instead of the Snackbar MVPArms puts on the current activity; with no
     * current activity, the application context is used.
     */
    public static void snackbarText(String text) {
        AppManager manager = AppManager.getAppManager();
        Activity current = manager.getCurrentActivity();
        makeText(current != null ? current : manager.getApplication(), text);
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public static void postMessage(String tag, int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        EventBus.getDefault().post(message, tag);
    }

    public static void killAll(String keepClassName) {
        AppManager.getAppManager().killAll(keepClassName);
    }
}
