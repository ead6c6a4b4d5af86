/*
 * Drives the applications screen: a pending row with a self-quoted price and a rated row with a
 * daily price and score. A tap on the whole row opens that notice's details. A tap on the rated
 * row's status label opens the earnings screen with the four ids it needs. Each tap is read back
 * through the next started intent, so the taps are made and checked one after the other.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.NoticeEvaluateActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * J38: 我的报名 lists my applications with their state; a row opens its notice, the label of a
 * rated one opens the earnings page.
 */
public class MyOrderTest extends MyListsTestBase {

    @Test
    public void listsApplicationsAndOpensTheRatedOne() {
        loginAs("code_xiaoya");
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());

        assertEquals(2, rowCount(screen));
        View pending = row(screen, 0);
        assertEquals("品牌发布会主持", text(pending, R.id.item_tv_title));
        assertEquals("自报价格", text(pending, R.id.item_tv_price));
        assertEquals("待审核", text(pending, R.id.item_tv_status));
        View rated = row(screen, 1);
        assertEquals("￥500/天", text(rated, R.id.item_tv_price));
        assertEquals("已评价4.5分", text(rated, R.id.item_tv_status));

        pending.performClick();
        Intent details = nextStarted();
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12", details.getStringExtra("id"));

        // Here only the status label is tapped, not the row. The extras checked below are the same
        // ones NoticeEvaluateTest builds by hand.
        rated.findViewById(R.id.item_tv_status).performClick();
        Intent earnings = nextStarted();
        assertEquals(NoticeEvaluateActivity.class.getName(), earnings.getComponent().getClassName());
        assertEquals("8", earnings.getStringExtra("recruitId"));
        assertEquals("12", earnings.getStringExtra("jobId"));
        assertEquals("51", earnings.getStringExtra("entryId"));
        // Status 5 is the rated state, the one whose earnings page offers the withdrawal in
        // NoticeEvaluateTest.
        assertEquals("5", earnings.getStringExtra("status"));
    }
}
