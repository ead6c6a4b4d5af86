/*
 * Walks the home feed rows of MainActivity, taps one control per row and checks the result: either
 * a started intent with the expected target and extras, or the ViewPager's current tab. Each
 * nextStarted call takes one started intent, so every tap that starts a screen is checked right
 * after it, in order.
 */
package com.garvovex.tonggaobao.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.HomePage.CaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.fragment.HomePage.HomePageFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: each part of the home feed opens what it shows, or switches to its tab. */
public class HomeNavigationTest extends MainTestBase {

    @Test
    public void eachRowOpensItsPage() {
        // openMain settles after opening, so the feed rows are already loaded when they are read.
        MainActivity main = openMain("code_xiaoya");
        View home = tab(main, HomePageFragment.class).getView();
        ViewPager pager = main.findViewById(R.id.view_pager);

        // Row 0 is the banner, and the tap must land on the image that carries the click listener,
        // not on the banner's container.
        clickableImage(row(home, 0)).performClick();
        assertWeb("https://api.noticeboard.example/pages/case/view?id=3");

        row(home, 1).findViewById(R.id.item_model_ll_1).performClick();
        Intent user = nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1005", user.getStringExtra("id"));
        assertTrue(user.getBooleanExtra("hide_title", false));
        row(home, 1).findViewById(R.id.item_model_ll_more).performClick();
        // The pager is read only after settle, since the tab switch may be posted to the main
        // looper.
        settle();
        assertEquals(2, pager.getCurrentItem());

        row(home, 2).findViewById(R.id.item_case_ic_icon).performClick();
        assertWeb("https://api.noticeboard.example/pages/case/view?id=5");
        row(home, 2).findViewById(R.id.item_case_ll_more).performClick();
        // Unlike the case icon, the more link starts CaseActivity instead of a web page.
        assertEquals(CaseActivity.class.getName(), nextStarted().getComponent().getClassName());

        row(home, 3).findViewById(R.id.item_almanac_rl).performClick();
        assertWeb("https://api.noticeboard.example/h5/almanac");

        row(home, 4).findViewById(R.id.item_notice_rl).performClick();
        Intent notice = nextStarted();
        assertEquals(NoticeDetailsActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("12", notice.getStringExtra("id"));
        row(home, 4).findViewById(R.id.item_notice_ll_more).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Every feed page opens in WebActivity with the share icon enabled through right_image_share.
     */
    private void assertWeb(String url) {
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("right_image_share", false));
    }

    /** The banner picture in front, the one a tap lands on. */
    private static ImageView clickableImage(View view) {
        // Depth-first search: a clickable ImageView is returned at once; otherwise the children
        // are searched in order and the first match wins, and null means the subtree has none.
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = clickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
