/*
 * Tests the 我的 tab of MainActivity. It shows the logged-in user's id, name and frame picture, and
 * each entry opens its screen. assertOpens taps a view, drains the main looper and checks the
 * class of the next started activity, returning the intent so its url extra can also be checked.
 * When no profile is cached, the tab must fetch it and cache the same userInfo object the server
 * returns.
 */
package com.garvovex.tonggaobao.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.home.MainTestBase;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyFansActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyLikeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyReleaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateUserInformationActivity;
import com.garvovex.tonggaobao.mvp.ui.fragment.my.MyFragment;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J32: the 我的 tab shows who I am and opens each of my pages. */
public class MyFragmentTest extends MainTestBase {

    @Test
    public void showsMeAndOpensEachEntry() {
        // code_mengmeng is the account with user id 1003, which the id label reads.
        MainActivity main = openMain("code_mengmeng");
        View my = tab(main, MyFragment.class).getView();

        assertEquals("魔豆圈ID:1003", text(my, R.id.tv_user_id));
        assertEquals("萌萌", text(my, R.id.tv_user_name));
        // The frame picture is loaded asynchronously, so loaded waits for a drawable and only
        // checks that one arrived.
        assertNotNull(loaded((ImageView) my.findViewById(R.id.iv_user_frame)));

        assertOpens(my, R.id.iv_user_avatar, UpdateUserInformationActivity.class);
        assertOpens(my, R.id.ll_edit_name, UpdateUserInformationActivity.class);
        assertOpens(my, R.id.tv_my_fans, MyFansActivity.class);
        assertOpens(my, R.id.tv_my_order, MyOrderActivity.class);
        assertOpens(my, R.id.tv_my_message, UpdateInterviewActivity.class);
        assertOpens(my, R.id.rl_my_posted, MyReleaseActivity.class);
        assertOpens(my, R.id.rl_my_like, MyLikeActivity.class);
        assertEquals("https://api.app.example/h5/jifen?token=" + token(),
                assertOpens(my, R.id.rl_shopping_mall, WebActivity.class).getStringExtra("url"));
        assertEquals("https://api.app.example/h5/aboutUs",
                assertOpens(my, R.id.rl_liaojie, WebActivity.class).getStringExtra("url"));
    }

    /** Without a cached user the tab fetches my/profile, shows it and caches it. */
    @Test
    public void fetchesAndCachesTheProfileWhenNoneIsCached() {
        loginAs("code_xiaoya");
        // Removing the cached user makes the tab fetch the profile itself.
        DataHelper.removeSF(app, "user_model");
        MainActivity main = open(MainActivity.class, new Intent());
        View my = tab(main, MyFragment.class).getView();

        assertEquals("魔豆圈ID:1001", text(my, R.id.tv_user_id));
        assertEquals("小雅", text(my, R.id.tv_user_name));
        // The cached user must equal the userInfo object of a fresh my/profile response.
        assertEquals(post("my/profile", "token", token()).getAsJsonObject("userInfo"), cachedUser());
    }

    /** The picture the image loader put in the view, waiting a little for it to arrive. */
    private static Object loaded(ImageView view) {
        // Polls up to 100 times, 50 ms apart, for about five seconds in all. If no drawable has
        // arrived by then it returns null, and the caller's not-null check fails.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of carrying on.
                throw new AssertionError(e);
            }
        }
        return view.getDrawable();
    }

    private Intent assertOpens(View my, int id, Class<?> screen) {
        my.findViewById(id).performClick();
        // The click may start its activity through a main-looper post, so the looper is drained
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
