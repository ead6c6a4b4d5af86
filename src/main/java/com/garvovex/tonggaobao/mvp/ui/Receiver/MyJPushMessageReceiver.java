/*
 * Passes JPush tag, tag-check and alias operation results to the TagAliasManager singleton, then
 * to the base receiver's own handling.
 */
package com.garvovex.tonggaobao.mvp.ui.Receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The manager handles each result before the superclass call, so its handling runs first
        // for every alias, tag and tag-check callback.
        TagAliasManager.getInstance().handleAliasResult(context,jPushMessage);
        super.onAliasOperatorResult(context,jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasManager.getInstance().handleCheckTagResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasManager.getInstance().handleTagResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
