package com.garvovex.tonggaobao.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.SchemeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyReleaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 deep links, J11 push clicks, J12 JPush alias/tag results. */
public class EntryPointsTest extends AppTestBase {

    /**
     * SchemeActivity must finish itself straight after setup. Its only visible effect is the one
     * intent it starts, which is returned here.
     */
    private Intent openLink(String link) {
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(scheme.isFinishing());
        return nextStarted();
    }

    /**
     * The intent from the link must target MainActivity. Starting MainActivity with it makes it
     * forward to the final screen, which is then returned.
     */
    private Intent followInMain(Intent main) {
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        return nextStarted();
    }

    @Test
    public void deepLinksOpenTheNoticeOrTheUserOnceLoggedIn() {
        // Before any login the same link leads to the login screen instead of the notice.
        assertEquals(WXLoginActivityActivity.class.getName(),
                openLink("tonggaobao://recruit?id=7").getComponent().getClassName());

        loginAs("code_xiaoya");
        // After login, id=7 from the query string arrives as a String extra on
        // NoticeDetailsActivity, with sharing turned on.
        Intent notice = followInMain(openLink("tonggaobao://recruit?id=7"));
        assertEquals(NoticeDetailsActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("7", notice.getStringExtra("id"));
        assertTrue(notice.getBooleanExtra("right_image_share", false));

        Intent user = followInMain(openLink("tonggaobao://user?id=1003"));
        assertEquals(UserDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1003", user.getStringExtra("id"));
        assertTrue(user.getBooleanExtra("hide_title", false));
    }

    private Intent clickPush(String extras) {
        // The category and package are the app's own, so the broadcast reaches only the app's
        // receiver for the "opened" action. The extras carry the JSON that selects the page.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Broadcasts are delivered on the main looper, so it must be drained before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void pushClickOpensMyReleasesOrMyApplications() {
        Intent release = clickPush("{\"page\":\"myRecruit\"}");
        assertEquals(MyReleaseActivity.class.getName(), release.getComponent().getClassName());
        // Only the two flags are masked and compared, so other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                release.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        Intent order = clickPush("{\"page\":\"myEnroll\"}");
        assertEquals(MyOrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void failedAliasResultIsShown() {
        // The message carries an alias and a nonzero error code, which the receiver must report as
        // a failure.
        JPushMessage message = new JPushMessage();
        message.setAlias("1001");
        message.setErrorCode(6002);
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, "alias")
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();

        // The toast quotes the error code the message carried.
        assertEquals("设置别名失败，错误码：6002", toast());
    }
}
