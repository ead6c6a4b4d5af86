/*
 * Tests the published-notices screen for two accounts. For the first, the single notice shows its
 * applicant count and its pending count. Tapping the pending count opens the review screen for
 * notice 11. For the second, the rejected notice is found by title, shows a rejected status with
 * an edit label, and that label opens the notice editor in edit mode.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyReleaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WaitForReviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * J41: 我的发布 lists my notices with their applicants; the counts open the review, a rejected
 * notice offers editing.
 */
public class MyReleaseTest extends MyListsTestBase {

    @Test
    public void listsMyNoticeAndOpensItsApplicants() {
        loginAs("code_xiaoya");
        MyReleaseActivity screen = open(MyReleaseActivity.class, new Intent());

        assertEquals(1, rowCount(screen));
        View notice = row(screen, 0);
        assertEquals("服装店开业走秀", text(notice, R.id.item_tv_title));
        assertEquals("2人报名", text(notice, R.id.item_tv_status_1));
        assertEquals("待审核1", text(notice, R.id.item_tv_status_2));

        // The second status label is the one tapped here to reach the review screen.
        notice.findViewById(R.id.item_tv_status_2).performClick();
        Intent review = nextStarted();
        assertEquals(WaitForReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("11", review.getStringExtra("id"));
    }

    @Test
    public void rejectedNoticeOpensTheEditor() {
        loginAs("code_xingguang");
        MyReleaseActivity screen = open(MyReleaseActivity.class, new Intent());

        // Rows are searched by title, so the test does not depend on row order.
        for (int i = 0; i < rowCount(screen); i++) {
            View notice = row(screen, i);
            if ("酒会礼宾".equals(text(notice, R.id.item_tv_title))) {
                assertEquals("未通过", text(notice, R.id.item_tv_status_1));
                assertEquals("编辑", text(notice, R.id.item_tv_status_2));
                notice.findViewById(R.id.item_tv_status_2).performClick();
            }
        }
        // nextStarted returns null when nothing was started, as WaitForReviewTest asserts. So if
        // no title matched, the test fails here.
        Intent editor = nextStarted();
        assertEquals(SendNoticeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("10", editor.getStringExtra("id"));
        // The editor is the publishing screen. Edit mode is told apart by the id extra and the
        // title extra.
        assertEquals("编辑通告", editor.getStringExtra("title"));
    }
}
