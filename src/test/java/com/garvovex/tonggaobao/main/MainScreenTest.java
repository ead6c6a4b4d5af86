/*
 * Tests MainActivity's shell: four tabs in a pager that cannot be swiped, toolbar titles and the
 * logout icon that follow the current page, and the double-back exit. It also covers the daily
 * check-in dialog shown on opening and the points-mall web page reached from that dialog. Page
 * switches are also driven by "cut_page" messages from elsewhere, which post() sends and then
 * delivers by draining the main looper.
 */
package com.garvovex.tonggaobao.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.SignInDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.lazy.LazyViewPager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05 the main shell, J06 the daily check-in, J07 the points mall. */
public class MainScreenTest extends AppTestBase {

    /**
     * The message is handled on the main looper, so draining it makes the switch visible before
     * the next assertion.
     */
    private void post(int what) {
        ArmsUtils.postMessage("cut_page", what, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPagesTitlesAndTheLogoutIcon() {
        MainActivity main = openMain("code_xiaoya");
        LazyViewPager pager = (LazyViewPager) main.findViewById(R.id.view_pager);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_layout);
        View icon = main.findViewById(R.id.iv_toolbar_icon);
        // scrollable is false, so pages change only by tab taps or messages.
        assertFalse(pager.scrollable);
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
        // The icon is hidden on the first page and shown only on the 我的 page, as the later steps
        // check.
        assertEquals(View.GONE, icon.getVisibility());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("通告", text(main, R.id.tv_toolbar_title));
        // Message 803 moves the pager to item 3, titled 我的, where the icon becomes visible.
        post(803);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("我的", text(main, R.id.tv_toolbar_title));
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Message 802 switches to the 模特 page and hides the icon again.
        post(802);
        assertEquals("模特", text(main, R.id.tv_toolbar_title));
        assertEquals(View.GONE, icon.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second back press after the toast finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailyCheckInShowsTheRewardsAndChecksIn() {
        openMain("code_xiaoya");
        SignInDialog dialog = dialog(SignInDialog.class);
        assertNotNull(dialog);
        // A fresh user starts at 0 consecutive days, and the list shows seven reward cells.
        assertEquals("已连续签到0天", text(dialog.getWindow().getDecorView(), R.id.tv_sign_in_days));
        assertEquals(7, ((RecyclerView) dialog.findViewById(R.id.rv_sign_in)).getAdapter().getItemCount());

        dialog.findViewById(R.id.tv_sign_in).performClick();
        settle();

        assertEquals("已连续签到1天", text(dialog.getWindow().getDecorView(), R.id.tv_sign_in_days));
        // Checking in raises the count to 1 and the points to 125, both on the dialog and on the
        // server's user 1001. The button is then disabled.
        assertEquals("我的积分：125", text(dialog.getWindow().getDecorView(), R.id.tv_sign_in_points));
        assertFalse(dialog.findViewById(R.id.tv_sign_in).isEnabled());
        assertEquals(125, held("users", "id", "1001").get("points").getAsInt());
    }

    @Test
    public void noCheckInDialogOnceCheckedInToday() {
        loginAs("code_xiaoya");
        // Checking in directly on the server first means the main screen finds today done and
        // shows no dialog.
        post("userCheckIn/getReward", "token", token());
        open(MainActivity.class, new Intent());
        assertNull(dialog(SignInDialog.class));
    }

    @Test
    public void pointsMallOpensFromTheCheckInAndRefreshesTheProfileWhenClosed() {
        openMain("code_xiaoya");
        SignInDialog dialog = dialog(SignInDialog.class);
        dialog.findViewById(R.id.tv_points_mall).performClick();
        assertFalse(dialog.isShowing());
        Intent mall = nextStarted();
        assertEquals(WebActivity.class.getName(), mall.getComponent().getClassName());
        // The mall is a web page whose URL carries the current token as a query parameter, with
        // sharing on.
        assertEquals("https://api.app.example/h5/jifen?token=" + token(), mall.getStringExtra("url"));
        assertTrue(mall.getBooleanExtra("right_image_share", false));

        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, mall).setup();
        // The stale profile is written after the mall opens. Only a fetch made when the page
        // closes can replace it with 小雅.
        DataHelper.setStringSF(app, "user_model", "{\"userInfo\":{\"nickname\":\"旧\"}}");
        web.pause().stop().destroy();
        settle();
        assertEquals("小雅", cachedUser().get("nickname").getAsString());
    }
}
