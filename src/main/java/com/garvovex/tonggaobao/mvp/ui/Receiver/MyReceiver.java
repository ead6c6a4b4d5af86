/*
 * Opens an app page when the user taps a JPush notification, chosen by a keyword found in the
 * notification's extra text.
 */
package com.garvovex.tonggaobao.mvp.ui.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyReleaseActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 自定义接收器
 *
 * 点击通知后根据附加内容打开对应页面
 */

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, such as a null bundle or a missing extra, is caught and dropped, so a bad
        // notification opens nothing.
        try {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            // Only notification-opened broadcasts are handled; every other action does nothing.
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {//打开自定义的Activity
                String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // This is a plain substring test, not JSON parsing, and "myRecruit" wins when the
                // text holds both keywords.
                if(jsonStr.contains ("myRecruit")){
                    Intent resultIntent = new Intent (context, MyReleaseActivity.class);
                    // NEW_TASK is set because the receiver's context is not an activity; CLEAR_TOP
                    // removes pages above an existing copy of the target.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(resultIntent);
                }else if(jsonStr.contains ("myEnroll")){
                    Intent resultIntent = new Intent (context, MyOrderActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(resultIntent);
                }

            }
        } catch (Exception e){

        }

    }
}
