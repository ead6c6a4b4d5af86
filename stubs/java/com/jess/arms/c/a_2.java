/*
 * Stand-in for MVPArms' ArmsUtils under its short name (the fork's version): a(Intent) =
 * startActivity, a(Context,String) = makeText, a(Context,int) = getColor, a(String) = a toast
 * from the activity in front, a() = exit the app, a(RecyclerView,LayoutManager) =
 * configRecyclerView, a(Context,File) = a content uri for the file from the app's FileProvider,
 * a(tag,what,obj) = post an android.os.Message to the EventBus under tag, b(Context) =
 * obtainAppComponentFromContext, b(className) = finish every activity but that one.
 */
package com.jess.arms.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static void a(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public static void a(Context context, String text) {
        ArmsUtils.makeText(context, text);
    }

    public static int a(Context context, int colorRes) {
        return ArmsUtils.getColor(context, colorRes);
    }

    public static void a(String text) {
        AppManager manager = AppManager.getAppManager();
        Activity current = manager.getCurrentActivity();
        ArmsUtils.makeText(current != null ? current : manager.getApplication(), text);
    }

    public static void a() {
        AppManager.getAppManager().appExit();
    }

    public static void a(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static Uri a(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public static void a(String tag, int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        EventBus.getDefault().post(message, tag);
    }

    public static com.jess.arms.di.component.AppComponent b(Context context) {
        return (com.jess.arms.di.component.AppComponent) ArmsUtils.obtainAppComponentFromContext(context);
    }

    public static void b(String keepClassName) {
        AppManager.getAppManager().killAll(keepClassName);
    }
}
