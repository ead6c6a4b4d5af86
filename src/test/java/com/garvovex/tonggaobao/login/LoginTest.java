/*
 * Covers login and session restore on WXLoginActivityActivity. The WeChat step is driven through
 * two system properties: one supplies the auth code, the other an error code for WeChat's reply.
 * Tapping the WeChat button records "wx_type" and sends the request. The reply arrives as a
 * started WXEntryActivity, which the test builds itself so the login can finish. The outcome is
 * checked in shared preferences, in the server's snapshot of tokens and users, and in the activity
 * started next.
 */
package com.garvovex.tonggaobao.login;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
import com.garvovex.tonggaobao.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.jess.arms.utils.DataHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03 first login through WeChat, J04 session restore. */
public class LoginTest extends AppTestBase {

    @After
    public void clearWeChatCode() {
        System.clearProperty("standin.wechat.code");
        System.clearProperty("standin.wechat.errcode");
    }

    @Test
    public void weChatLoginSavesTheSessionAndOpensTheMainScreen() {
        System.setProperty("standin.wechat.code", "code_xiaoya");
        WXLoginActivityActivity login = Robolectric.buildActivity(WXLoginActivityActivity.class).setup().get();
        // WeChat is installed only after the screen exists and before the tap. This is the state
        // the button's click handler sees.
        installWeChat();
        login.findViewById(R.id.ll_weixin_login).performClick();
        // The click stores "wx_login" before WeChat answers. WXEntryActivity later reads this
        // value to pick the login flow.
        assertEquals("wx_login", DataHelper.getStringSF(app, "wx_type"));
        // WeChat answers through the app's WXEntryActivity, which hands the code to the login.
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        // The code-for-token exchange with the server runs asynchronously, so the test waits
        // before checking stored state.
        settle();

        assertTrue(DataHelper.getBooleanSF(app, "is_login"));
        // The fee list is kept as its JSON text, so the comparison is with the string "[10, 5]".
        assertEquals("[10, 5]", DataHelper.getStringSF(app, "fee"));
        assertEquals("小雅", cachedUser().get("nickname").getAsString());
        String token = DataHelper.getStringSF(app, "token");
        // The server's token table maps each issued token to its user id. This ties the stored
        // token to user 1001.
        JsonElement owner = server.snapshot().getAsJsonObject("tokens").get(token);
        assertEquals("1001", owner.getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // the server keeps the push id the login sent
        assertEquals(JPushInterface.getRegistrationID(app), held("users", "id", "1001").get("pushId").getAsString());
    }

    @Test
    public void aLoginVideoThatCannotBePlayedLeavesTheScreenUsable() {
        WXLoginActivityActivity login = Robolectric.buildActivity(WXLoginActivityActivity.class).setup().get();
        SurfaceView video = login.findViewById(R.id.surface_view);
        // Each callback registered on the video surface is told that the surface was created. The
        // screen must survive a video that cannot be played and stay open.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedWeChatLoginSaysSoAndStaysLoggedOut() {
        installWeChat();
        // An error code in WeChat's reply makes the login fail instead of sending a code.
        System.setProperty("standin.wechat.errcode", "-4");
        WXLoginActivityActivity login = Robolectric.buildActivity(WXLoginActivityActivity.class).setup().get();
        login.findViewById(R.id.ll_weixin_login).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
        settle();

        assertEquals("登录失败", toast());
        assertFalse(DataHelper.getBooleanSF(app, "is_login"));
        // A refused login starts no activity and leaves the login screen open.
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void savedSessionOpensTheMainScreenAndRefreshesTheProfile() {
        loginAs("code_xiaoya");
        // The cached profile is overwritten with a stale nickname, so the check below shows that a
        // fresh profile was fetched and cached.
        DataHelper.setStringSF(app, "user_model", "{\"userInfo\":{\"nickname\":\"旧\"}}");

        WXLoginActivityActivity login = Robolectric.buildActivity(WXLoginActivityActivity.class).setup().get();
        // With a saved session the login screen opens the main screen on its own, with no button
        // tap.
        Intent main = nextStarted();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        settle();

        assertEquals("小雅", cachedUser().get("nickname").getAsString());
        assertTrue(login.isFinishing());
    }
}
