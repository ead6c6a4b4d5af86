/*
 * Covers the two ways a session ends: a tap on 退出登录 in the sheet under the 我的 tab's toolbar icon,
 * and a request the server rejects because of an unknown token. Both paths must show their own
 * toast, clear "is_login", "token" and "user_model" from preferences, open the login screen and
 * finish MainActivity. The shared checks live in assertLoggedOut.
 */
package com.garvovex.tonggaobao.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J08 logout from the 我的 tab, J09 forced logout on errcode 1002. */
public class LogoutTest extends AppTestBase {

    /**
     * Cleared values read back as null, so the token and the cached user must be removed, not just
     * emptied.
     */
    private void assertLoggedOut(MainActivity main, String toast) {
        assertEquals(toast, toast());
        assertFalse(DataHelper.getBooleanSF(app, "is_login"));
        assertNull(DataHelper.getStringSF(app, "token"));
        assertNull(DataHelper.getStringSF(app, "user_model"));
        assertEquals(WXLoginActivityActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromTheMyTabEndsTheSession() {
        loginAs("code_xiaoya");
        String token = token();
        MainActivity main = open(MainActivity.class, new Intent());
        // Posting 803 on "cut_page" switches to the page where the logout icon shows. The looper
        // is drained so the switch takes effect before the icon is read.
        ArmsUtils.postMessage("cut_page", 803, "");
        shadowOf(Looper.getMainLooper()).idle();
        View icon = main.findViewById(R.id.iv_toolbar_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tv_log_out).performClick();
        // The sheet's logout runs after a short delay, so the clock is advanced 600 ms before the
        // server call is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();

        assertFalse(sheet.isShowing());
        // The server no longer holds the old token, which shows that logout reached it and was not
        // only local.
        assertFalse(server.snapshot().getAsJsonObject("tokens").has(token));
        assertLoggedOut(main, "您已经退出登录");
    }

    @Test
    public void expiredTokenLogsOut() {
        loginAs("code_xiaoya");
        // The server does not know the replaced token, so opening the main screen fails its first
        // authenticated call and forces a logout.
        DataHelper.setStringSF(app, "token", "expired");
        MainActivity main = open(MainActivity.class, new Intent());

        assertLoggedOut(main, "身份验证过期，请重新登录");
    }
}
