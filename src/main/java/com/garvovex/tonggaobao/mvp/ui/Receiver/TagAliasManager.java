/*
 * Routes the three push-result callbacks into one handler: each turns its message into an action
 * label and a printable value, so alias, tag set and tag check results are reported alike. The
 * single instance holds no state, so every receiver can share it.
 */
package com.garvovex.tonggaobao.mvp.ui.Receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import timber.log.Timber;
import com.jess.arms.utils.ArmsUtils;

/**
 * 极光推送别名与标签操作结果的处理
 *
 * A result with error code 0 is only logged; any other code is shown to the user with the code.
 */
public class TagAliasManager {

    private static final TagAliasManager INSTANCE = new TagAliasManager();

    private TagAliasManager() {
    }

    public static TagAliasManager getInstance() {
        return INSTANCE;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        handleResult(context, "设置别名", message.getAlias(), message.getErrorCode());
    }

    public void handleTagResult(Context context, JPushMessage message) {
        // String.valueOf gives the tag set's toString form, and "null" for a missing set, so the
        // log line still prints.
        handleResult(context, "设置标签", String.valueOf(message.getTags()), message.getErrorCode());
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        handleResult(context, "查询标签", message.getCheckTag() + ":" + message.getTagCheckStateResult(),
                message.getErrorCode());
    }

    private void handleResult(Context context, String action, String value, int errorCode) {
        if (errorCode == 0) {
            Timber.d("%s成功 %s", action, value);
        } else {
            ArmsUtils.makeText(context, action + "失败，错误码：" + errorCode);
        }
    }
}
