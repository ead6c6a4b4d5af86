/*
 * These callbacks run only for a broadcast with both "message" and "operation" extras, any other
 * being dropped, while JPush's SDK calls them itself.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Plain stand-in for JPush's JPushMessageReceiver: a RECEIVE_MESSAGE broadcast carrying a
 * JPushMessage (extra "message") and its operation (extra "operation": "alias", "tag" or
 * "check_tag") is handed to the matching callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        String operation = intent.getStringExtra(EXTRA_OPERATION);
        if (message == null || operation == null) return;
        switch (operation) {
            case "alias":
                onAliasOperatorResult(context, message);
                break;
            case "tag":
                onTagOperatorResult(context, message);
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
