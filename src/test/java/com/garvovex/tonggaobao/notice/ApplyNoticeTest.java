/*
 * Tests the apply screen, which takes price, unit and ids as extras and shows the price after
 * service and channel fees. Confirming asks in an alert, and then a poster is shared to WeChat.
 * The entry is sent and the result page started only when the WeChat entry activity is opened with
 * that share intent. A poster that cannot be made shows a toast. A job with no price asks for a
 * quote, which becomes the entry's drawMoney.
 */
package com.garvovex.tonggaobao.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.ApplyNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;
import com.garvovex.tonggaobao.wxapi.WXEntryActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J22 applying: the price after fees, the poster shared to Moments, the entry sent once WeChat answers. */
public class ApplyNoticeTest extends AppTestBase {

    private ApplyNoticeActivity apply(String price, String unit, String jobId, String recruitId, String userId) {
        // The price extra key is spelled prcie, and the screen receives it under that key.
        return open(ApplyNoticeActivity.class, "prcie", price, "unit", unit, "jobId", jobId, "recruitId", recruitId, "userId", userId);
    }

    /** 确认, then 继续报名 in the alert; WeChat answers the share and the entry goes out. */
    private void confirmAndShare(Activity activity) {
        // WeChat is made to appear installed before the share is attempted.
        installWeChat();
        click(activity, R.id.bt_confirm);
        confirm(alert());
        Intent weChat = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // Opening the WeChat entry activity with the started intent stands for WeChat's answer.
        // The entry exists only after this call, which is why it was absent before.
        open(WXEntryActivity.class, weChat);
    }

    @Test
    public void appliesAfterSharingThePosterAndShowsTheResultPage() {
        loginAs("code_xiaoya");
        ApplyNoticeActivity activity = apply("300", "天", "11", "7", "1001");
        assertEquals("￥300/天", text(activity, R.id.tv_price));
        assertEquals("-10%", text(activity, R.id.tv_service_price));
        assertEquals("-5%", text(activity, R.id.tv_trench_price));
        // Default fees are 10% and 5%, so 300 less 15% gives 255.
        assertEquals("￥255/天", text(activity, R.id.tv_reality_price));
        assertNull(held("entries", "uid", "1001", "jobId", "11"));

        confirmAndShare(activity);
        // A priced job sends drawMoney 0.
        assertEquals("0", held("entries", "uid", "1001", "jobId", "11").get("drawMoney").getAsString());
        Intent result = nextStarted();
        assertEquals(SubmitAuthenticationActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("apply_success", result.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPosterThatCannotBeMadeSaysWhy() {
        loginAs("code_xiaoya");
        ApplyNoticeActivity activity = apply("300", "天", "11", "7", "1001");
        // Going offline before confirming makes building the poster fail.
        goOffline();
        click(activity, R.id.bt_confirm);
        confirm(alert());
        // The toast arrives later than the tap, so the test waits for it before asserting.
        awaitUntil(() -> "网络不可用".equals(toast()));
        assertEquals("网络不可用", toast());
    }

    @Test
    public void priceAfterFeesDropsTheFractionAndFollowsTheSavedFees() {
        loginAs("code_xiaoya");
        // The saved fee string is a JSON array of service then channel percent, and it replaces
        // the defaults.
        DataHelper.setStringSF(app, "fee", "[20, 7]");
        ApplyNoticeActivity activity = apply("99", "小时", "11", "7", "1001");
        assertEquals("-20%", text(activity, R.id.tv_service_price));
        assertEquals("-7%", text(activity, R.id.tv_trench_price));
        // 99 less 27% is 72.27; the fraction is dropped, giving 72, and the unit follows the
        // slash.
        assertEquals("￥72/小时", text(activity, R.id.tv_reality_price));
    }

    @Test
    public void aJobWithoutPriceAsksForAQuoteAndSendsIt() {
        loginAs("code_mengmeng");
        ApplyNoticeActivity activity = apply("0", "场", "15", "12", "1003");
        // A price of 0 means the job has no set price. The quote field shows, with the unit after
        // 元/, and both price rows hide.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_self_report).getVisibility());
        assertEquals("元/场", text(activity, R.id.tv_self_report));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_reality_price).getVisibility());

        type(activity, R.id.et_self_report, "800");
        confirmAndShare(activity);
        // The typed quote of 800 is sent as the entry's drawMoney.
        assertEquals("800", held("entries", "uid", "1003", "jobId", "15").get("drawMoney").getAsString());
    }
}
