/*
 * Stand-in for MVPArms' AppManager: the stack of live activities (kept by the application
 * delegate's lifecycle callbacks), the activity in front, starting an activity from anywhere,
 * finishing all activities but some, and leaving the app.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static AppManager sAppManager;

    private final Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private HandleListener handleListener;

    public AppManager(Application application) {
        this.application = application;
        sAppManager = this;
    }

    public void setHandleListener(HandleListener handleListener) {
        // The listener is only stored and nothing here ever calls it, while MVPArms passes it the
        // messages the manager does not handle itself.
        this.handleListener = handleListener;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public Application getApplication() {
        return application;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Starts from the activity in front; with none, from the application in a new task. */
    public void startActivity(Intent intent) {
        Activity from = currentActivity != null ? currentActivity : getTopActivity();
        if (from == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            from.startActivity(intent);
        }
    }

    /** Finishes every activity whose class name is not among excludeNames. */
    public void killAll(String... excludeNames) {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            boolean keep = false;
            for (String name : excludeNames) {
                if (activity.getClass().getName().equals(name)) {
                    keep = true;
                }
            }
            if (!keep) {
                removeActivity(activity);
                activity.finish();
            }
        }
    }

    /** Leaves the app: every activity is finished. */
    public void appExit() {
        // Only finishes the listed activities and leaves the process running, unlike MVPArms'
        // appExit, which also kills the process after finishing them.
        killAll();
    }

    /** What the application is told when the app manager receives a message. */
    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }
}
