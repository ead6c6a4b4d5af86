/*
 * Opens the earnings screen directly, with the extras the applications screen would send. A shared
 * helper builds them, and WithdrawDepositTest uses it too. A rated application (status 5) shows
 * unit price, days, total, score and a matching rating bar, shows the withdrawal block and hides
 * the payout time; confirming starts the withdrawal with the entry id and a JSON model. A paid
 * application (status 10) hides the withdrawal block and shows the payout amount and time instead.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.NoticeEvaluateActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WithdrawDepositActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J39: the earnings page of a rated application shows the price, days, amount and rating; a rated
 * one offers the withdrawal, a paid one shows when it was paid.
 */
public class NoticeEvaluateTest extends MyListsTestBase {

    /** The intent 我的报名 builds for an application's status label. */
    static Intent earnings(String recruitId, String jobId, String entryId, String status) {
        // All four ids are passed as strings. The status value decides which half of the page
        // shows, as the two tests below check.
        return new Intent().putExtra("recruitId", recruitId).putExtra("jobId", jobId)
                .putExtra("entryId", entryId).putExtra("status", status);
    }

    @Test
    public void ratedApplicationShowsEarningsAndOffersWithdrawal() {
        loginAs("code_xiaoya");
        NoticeEvaluateActivity screen = open(NoticeEvaluateActivity.class, earnings("8", "12", "51", "5"));

        assertEquals("￥500/天", text(screen, R.id.tv_univalence));
        assertEquals("3天", text(screen, R.id.tv_working_hours));
        // The total is unit price times days: 500 a day for 3 days gives 1500.
        assertEquals("1500元", text(screen, R.id.tv_total_prices));
        assertEquals("4.5分", text(screen, R.id.tv_score));
        assertEquals("非常好", text(screen, R.id.tv_score_text));
        // The rating bar shows the same 4.5 as the score text, compared within 0.01.
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.rb_score)).getRating(), 0.01f);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_setout_extract).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_extract_time).getVisibility());

        screen.findViewById(R.id.bt_confirm).performClick();
        Intent next = nextStarted();
        assertEquals(WithdrawDepositActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("51", next.getStringExtra("entryId"));
        // The model extra is a JSON string, so only its money member is checked. It equals the
        // 1500 total above.
        assertTrue(next.getStringExtra("model").contains("\"money\":\"1500\""));
    }

    @Test
    public void paidApplicationShowsThePayout() {
        loginAs("code_ajie");
        NoticeEvaluateActivity screen = open(NoticeEvaluateActivity.class, earnings("8", "12", "52", "10"));

        // For a paid entry the withdrawal block is gone, and the payout amount and time take its
        // place.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_setout_extract).getVisibility());
        assertEquals("850元", text(screen, R.id.tv_extract_price));
        assertEquals("提取时间: 2024-05-20 10:00\n* 我们将尽快安排转账工作",
                text(screen, R.id.tv_extract_time));
    }
}
