/*
 * Drives the notice details screen under Robolectric. Each test logs in as a seeded user, opens a
 * notice by id and reads its header and first job row. It then taps the row's status button or the
 * toolbar icon and checks the sheet, intent or toast that follows. Profile completeness is read
 * from the user_model string in shared preferences, and the apply test edits that string before
 * each tap. The details helper passes the two extras that show the share icon, so every screen it
 * opens has the toolbar sheet available.
 */
package com.garvovex.tonggaobao.notice;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.ApplyNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 notice details, J21 the profile check before applying, J23 sharing the poster of an applied job. */
public class NoticeDetailsTest extends AppTestBase {

    /**
     * Opens the screen with id plus is_show_right_image and right_image_share, both true. The test
     * that needs the sheet to open by itself builds its own intent instead, because this helper
     * does not pass that flag.
     */
    private NoticeDetailsActivity details(String id) {
        return open(NoticeDetailsActivity.class, "id", id, "is_show_right_image", true, "right_image_share", true);
    }

    @Test
    public void showsTheNoticeItsJobsAndShareSheetAndClosesAfterApplying() {
        loginAs("code_mengmeng");
        NoticeDetailsActivity activity = details("7");
        assertEquals("国际车展礼仪模特招募", text(activity, R.id.tv_title));
        assertEquals("星光传媒", text(activity, R.id.tv_organizer));
        assertEquals("2024-07-01 ~ 2024-07-03", text(activity, R.id.tv_time));
        assertEquals("深圳", text(activity, R.id.tv_city));
        assertEquals("车展", text(activity, R.id.tv_type));
        assertEquals("线下面试", text(activity, R.id.tv_mode));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_protect).getVisibility());
        View job = row(activity, 0);
        assertEquals("礼仪", text(job, R.id.item_tv_mode));
        assertEquals("5", text(job, R.id.item_tv_num));
        assertEquals("￥300/天", text(job, R.id.item_tv_price));
        // Notice 7's first job already carries 分享 instead of 报名 for this user, and the
        // poster-sharing test below taps the same row.
        assertEquals("分享", text(job, R.id.item_tv_status));

        click(activity, R.id.rl_toolbar_icon);
        // The toolbar icon opens a PopupWindow rather than a dialog, so it is taken from the
        // application shadow's latest popup window.
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.getContentView().findViewById(R.id.ll_wx_timeline) != null);

        // Posts close_page with code 600 through ArmsUtils. settle lets the posted message reach
        // the screen before isFinishing is read, otherwise the check could run too early.
        ArmsUtils.postMessage("close_page", 600, "");
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void labelsEndedOwnAndOpenJobs() {
        loginAs("code_mengmeng");
        // Notice 8's first job has ended, so the button shows 已结束 in place of an action.
        View ended = row(details("8"), 0);
        assertEquals("已结束", text(ended, R.id.item_tv_status));
        // Notice 12 has no fixed price, so 自报价格 replaces the ￥amount/unit text that notice 7
        // shows. Its open job shows 报名 on the red drawable.
        View selfQuote = row(details("12"), 0);
        assertEquals("自报价格", text(selfQuote, R.id.item_tv_price));
        assertEquals("报名", text(selfQuote, R.id.item_tv_status));
        assertEquals(R.drawable.round_5_ee5555_all, shadowOf(selfQuote.findViewById(R.id.item_tv_status).getBackground()).getCreatedFromResId());

        // The owner of notice 11 also sees 报名, but on the grey drawable, so only the background
        // resource tells the owner's row apart.
        loginAs("code_xiaoya");
        View own = row(details("11"), 0);
        assertEquals("报名", text(own, R.id.item_tv_status));
        assertEquals(R.drawable.round_5_bfbfbf_all, shadowOf(own.findViewById(R.id.item_tv_status).getBackground()).getCreatedFromResId());
    }

    @Test
    public void anIncompleteProfileIsSentToFillItInAndACompleteOneToApply() {
        loginAs("code_mengmeng");
        String complete = DataHelper.getStringSF(app, "user_model");
        // Each pair names the JSON object and the field blanked in one pass. media is an array, so
        // it is replaced by an empty array rather than set to an empty string.
        String[][] blanks = {{"userInfo", "wxid"}, {"resume", "intro"}, {"resume", "video"}, {"resume", "media"}};
        for (String[] blank : blanks) {
            // Reparsed from the untouched copy on every pass, so each run blanks exactly one field
            // and earlier blanks never carry over.
            JsonObject user = JsonParser.parseString(complete).getAsJsonObject();
            if (blank[1].equals("media")) user.getAsJsonObject(blank[0]).add("media", new JsonArray());
            else user.getAsJsonObject(blank[0]).addProperty(blank[1], "");
            DataHelper.setStringSF(app, "user_model", user.toString());
            // A fresh details screen is opened after the preference is written, so the edited
            // profile is already in place when the button is tapped.
            row(details("12"), 0).findViewById(R.id.item_tv_status).performClick();
            Intent next = nextStarted();
            // The blanked field name is the assertion message, so a failure names which missing
            // field was let through.
            assertEquals(blank[1], SubmitAuthenticationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("apply_notice", next.getStringExtra("type"));
        }

        // With the complete profile restored, the same tap goes to the application form instead of
        // the fill-in page.
        DataHelper.setStringSF(app, "user_model", complete);
        row(details("12"), 0).findViewById(R.id.item_tv_status).performClick();
        Intent next = nextStarted();
        assertEquals(ApplyNoticeActivity.class.getName(), next.getComponent().getClassName());
        // The extra key is spelled prcie as the screen reads it. The jobId, recruitId and userId
        // extras identify job 15 of notice 12 and the applicant.
        assertEquals("0", next.getStringExtra("prcie"));
        assertEquals("场", next.getStringExtra("unit"));
        assertEquals("15", next.getStringExtra("jobId"));
        assertEquals("12", next.getStringExtra("recruitId"));
        assertEquals("1003", next.getStringExtra("userId"));
    }

    @Test
    public void sharesThePosterOfAnAppliedJobToMoments() {
        // WeChat must be present for the share to start the WXEntryActivity intent checked below.
        installWeChat();
        loginAs("code_mengmeng");
        row(details("7"), 0).findViewById(R.id.item_tv_status).performClick();
        // settle lets the poster be produced before the next started intent is read.
        settle();
        Intent weChat = nextStarted();
        assertEquals("com.garvovex.tonggaobao.wxapi.WXEntryActivity", weChat.getComponent().getClassName());
        assertEquals("share", weChat.getStringExtra("standin.wechat.type"));
        assertEquals("wx_share", DataHelper.getStringSF(app, "wx_type"));
    }

    @Test
    public void aPosterThatCannotBeMadeSaysWhy() {
        loginAs("code_mengmeng");
        NoticeDetailsActivity activity = details("7");
        // The network goes off only after the screen has loaded, so the details are shown but the
        // poster request fails.
        goOffline();
        row(activity, 0).findViewById(R.id.item_tv_status).performClick();
        // The failure arrives asynchronously, so the test waits for the toast instead of reading
        // it right after the click.
        awaitUntil(() -> "网络不可用".equals(toast()));
        assertEquals("网络不可用", toast());
    }

    @Test
    public void theShareSheetAskedForOpensOnceNotOnEveryReturn() {
        loginAs("code_mengmeng");
        // Built by hand because is_show_SHARE_dialog must be set, and details() does not pass it.
        Intent intent = new Intent(app, NoticeDetailsActivity.class).putExtra("id", "7").putExtra("is_show_SHARE_dialog", true);
        ActivityController<NoticeDetailsActivity> screen = Robolectric.buildActivity(NoticeDetailsActivity.class, intent).setup();
        settle();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.dismiss();

        // Pause then resume simulates coming back to the screen. The sheet must stay dismissed, so
        // the flag may open it only on the first start.
        screen.pause().resume();
        settle();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
