/*
 * Checks the 通告 tab of the main screen. It covers the rows of the first page, loading past the
 * last notice, refreshing, a row opening its details and the add button opening the requirements
 * page. The second test pulls up while offline, so the load-more request is made before the first
 * page has arrived.
 */
package com.garvovex.tonggaobao.notice;

import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.home.MainTestBase;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeRequirementsActivity;
import com.garvovex.tonggaobao.mvp.ui.fragment.notice.NoticeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: the 通告 tab lists recruit2/index; a row opens its notice, + opens publishing. */
public class NoticeListTest extends MainTestBase {

    @Test
    public void listsNoticesLoadsOnAndOpensThem() {
        MainActivity main = openMain("code_xiaoya");
        View notices = tab(main, NoticeFragment.class).getView();

        // Four notices make up the whole seeded list, so every later count must stay at four.
        assertEquals(4, rowCount(notices));
        View first = row(notices, 0);
        assertEquals("品牌发布会主持", text(first, R.id.item_tv_title));
        assertEquals("云端文化", text(first, R.id.item_tv_organizer));
        assertEquals("商演", text(first, R.id.item_tv_type));
        assertEquals("上海", text(first, R.id.item_tv_location));
        // A notice without a price shows 自报价格, whereas row 1 shows the ￥amount/unit form.
        assertEquals("自报价格", text(first, R.id.item_tv_price));
        assertTrue(shown(first, R.id.item_iv_protect));
        assertEquals("￥200/小时", text(row(notices, 1), R.id.item_tv_price));
        assertFalse(shown(row(notices, 1), R.id.item_iv_protect));
        // An ended notice shows its end marker and hides its price.
        assertTrue(shown(row(notices, 2), R.id.item_tv_end));
        assertFalse(shown(row(notices, 2), R.id.item_tv_price));

        // more after the last notice: nothing new, and none is listed twice; pulling down reloads
        pull(notices.findViewById(R.id.x_refresh_view), -400);
        assertEquals(4, rowCount(notices));
        pull(notices.findViewById(R.id.x_refresh_view), 400);
        assertEquals(4, rowCount(notices));

        row(notices, 1).performClick();
        Intent details = nextStarted();
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is notice 11, and the list asks the details screen to show its share icon.
        assertEquals("11", details.getStringExtra("id"));
        assertTrue(details.getBooleanExtra("right_image_share", false));

        notices.findViewById(R.id.iv_add_notice).performClick();
        assertEquals(NoticeRequirementsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPullUpBeforeTheFirstPageWaitsForIt() {
        loginAs("code_xiaoya");
        goOffline();
        // Built directly, not through openMain, so the tab sets up and requests its first page
        // while offline.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View notices = tab(main, NoticeFragment.class).getView();
        pull(notices.findViewById(R.id.x_refresh_view), -400);
        goOnline();
        // Once online, the pending load must still end with exactly the four rows, neither empty
        // nor doubled.
        awaitUntil(() -> rowCount(notices) == 4);
        assertEquals(4, rowCount(notices));
    }
}
