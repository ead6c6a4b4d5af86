/*
 * Exercises the review screen for a notice's applicants. The counter at the top starts at 3 for
 * notice 11 and drops by one for each WeChat id shown. Selecting an applicant goes through a
 * confirm dialog and updates the stored entry. The longest test adds two applicants through the
 * enter request and selects all four. It spends the three views, then checks that a fourth lookup
 * offers to share the notice, which starts the notice details exactly once.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WaitForReviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J42: reviewing the applicants of my notice: select or eliminate, and look up a selected one's
 * WeChat id against the notice's view count.
 */
public class WaitForReviewTest extends MyListsTestBase {

    /**
     * Opens the review for notice 11, whose applicants most tests below work on.
     */
    private WaitForReviewActivity openApplicants() {
        return open(WaitForReviewActivity.class, new Intent().putExtra("id", "11"));
    }

    @Test
    public void listsApplicantsWithHelpAndProfiles() {
        loginAs("code_xiaoya");
        WaitForReviewActivity screen = openApplicants();

        // The counter is the notice's remaining WeChat views. The last test checks it against the
        // stored viewNum.
        assertEquals("3", text(screen, R.id.tv_num));
        assertEquals(2, rowCount(screen));
        View selected = row(screen, 0);
        assertEquals("婷婷", text(selected, R.id.item_tv_name));
        assertEquals("报名:走秀模特", text(selected, R.id.item_tv_type));
        assertEquals("已入选", text(selected, R.id.item_tv_status_1));
        assertEquals("查看微信", text(selected, R.id.item_tv_status_2));
        assertEquals("入选", text(row(screen, 1), R.id.item_tv_status_1));

        screen.findViewById(R.id.tv_assist).performClick();
        // The help icon opens an alert saying each lookup costs one view.
        assertTrue(texts(alert().getWindow().getDecorView()).contains("每次查看，次数均-1"));

        selected.performClick();
        Intent profile = nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1005", profile.getStringExtra("id"));
    }

    @Test
    public void pullingUpAnEmptyListLoadsNothing() {
        loginAs("code_xingguang");
        WaitForReviewActivity screen = open(WaitForReviewActivity.class, new Intent().putExtra("id", "9"));
        assertEquals(0, rowCount(screen));

        View refresh = screen.findViewById(R.id.x_refresh_view);
        long t = SystemClock.uptimeMillis();
        // Dragging from y 800 to y 400 within 100 ms is an upward pull, which asks the list for
        // more rows. settle lets that load finish before the count is read again.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 400, 0));
        settle();
        assertEquals(0, rowCount(screen));
    }

    @Test
    public void selectingAnApplicantChangesTheRowAndTheEntry() {
        loginAs("code_xiaoya");
        WaitForReviewActivity screen = openApplicants();

        // Row 1 is the applicant not yet selected. Its first label opens the confirm dialog.
        row(screen, 1).findViewById(R.id.item_tv_status_1).performClick();
        SweetAlertDialog ask = alert();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您确定要选择该模特吗?"));
        confirm(ask);

        // Entry 55 belongs to the applicant just selected, and selecting writes status 1 to it.
        // The row's labels change without a reload.
        assertEquals("1", held("entries", "id", "55").get("status").getAsString());
        assertEquals("已入选", text(row(screen, 1), R.id.item_tv_status_1));
        assertEquals("查看微信", text(row(screen, 1), R.id.item_tv_status_2));
    }

    @Test
    public void viewingWeChatIdsCountsDownThenOffersSharingOnce() {
        // Two more accounts apply to notice 11 through the enter request, each with drawMoney 0.
        // That brings the list to four applicants.
        for (String code : new String[]{"code_xingguang", "code_ajie"}) {
            loginAs(code);
            post("recruit/enter", "token", token(), "jobId", "14", "recruitId", "11", "drawMoney", "0");
        }
        loginAs("code_xiaoya");
        WaitForReviewActivity screen = openApplicants();
        assertEquals(4, rowCount(screen));
        // Row 2 is the applicant already selected. Selecting the other three makes every row offer
        // the WeChat lookup.
        for (int i : new int[]{0, 1, 3}) {
            row(screen, i).findViewById(R.id.item_tv_status_1).performClick();
            confirm(alert());
        }

        // Showing an id copies it to the clipboard and lowers both the screen counter and the
        // stored viewNum from 3 to 2.
        row(screen, 2).findViewById(R.id.item_tv_status_2).performClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_tingting", clipboard.getText().toString());
        assertEquals("2", text(screen, R.id.tv_num));
        assertTrue(texts(alert().getWindow().getDecorView()).contains("微信号:wx_tingting，已复制到剪贴板"));
        confirm(alert());
        assertEquals(2, held("recruits", "id", "11").get("viewNum").getAsInt());

        // Two more lookups spend the remaining views, so the counter goes from 2 to 0.
        for (int i : new int[]{0, 1}) {
            row(screen, i).findViewById(R.id.item_tv_status_2).performClick();
            settle();
            confirm(alert());
        }
        assertEquals("0", text(screen, R.id.tv_num));

        // With no views left, the lookup shows the shortage alert instead of an id. Confirming it
        // opens the notice details with the share dialog flag set.
        row(screen, 3).findViewById(R.id.item_tv_status_2).performClick();
        settle();
        SweetAlertDialog noViews = alert();
        assertTrue(texts(noViews.getWindow().getDecorView()).contains("查看次数不足，转发通告可增加次数"));
        confirm(noViews);
        Intent share = nextStarted();
        assertEquals(NoticeDetailsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("11", share.getStringExtra("id"));
        assertTrue(share.getBooleanExtra("is_show_SHARE_dialog", false));
        // The shortage alert starts exactly one screen.
        assertNull(nextStarted());
    }
}
