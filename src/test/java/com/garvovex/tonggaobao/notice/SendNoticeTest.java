/*
 * Drives the notice form by typing into fields and confirming its wheel and date pickers. It then
 * taps confirm, reads back through held the recruit the form sent, and checks that the screen ends
 * on the send_notice result page. Three paths are covered: editing rejected notice 10, filling a
 * new form one field at a time while reading each validation toast, and publishing from the
 * pending-audit waiting page. fill returns the field actions in the form's validation order, so
 * one test can alternate a confirm tap with filling one field.
 */
package com.garvovex.tonggaobao.notice;

import android.content.Intent;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * J27 the notice form: a rejected notice edited and sent again, a new one checked field by field, and
 * one sent from the audit waiting page while the audit is pending.
 */
public class SendNoticeTest extends AppTestBase {

    /**
     * Every successful send must end on the result page with type send_notice.
     */
    private void assertResultPage() {
        Intent next = nextStarted();
        assertEquals(SubmitAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("send_notice", next.getStringExtra("type"));
    }

    /**
     * Reads the unit of the recruit's first job; a recruit with no jobs would throw here.
     */
    private static String unit(JsonObject recruit) {
        return recruit.getAsJsonArray("jobs").get(0).getAsJsonObject().get("unit").getAsString();
    }

    /** Opens a wheel picker and confirms the entry it opens on. */
    private void pick(SendNoticeActivity activity, int row) {
        click(activity, row);
        // Confirming without scrolling takes the wheel's opening entry, which is the 商演 asserted
        // for the type later.
        click(sheet().findViewById(R.id.tv_confirm));
    }

    /** Opens a date picker and confirms the day it opens on. */
    private void pickDate(SendNoticeActivity activity, int row) {
        click(activity, row);
        // Confirming without changing the date takes the day the dialog opens on, which is today
        // per the later assertions.
        confirm(ShadowDialog.getLatestDialog());
    }

    @Test
    public void editsARejectedNoticeAndSendsItAgain() {
        loginAs("code_xingguang");
        SendNoticeActivity activity = open(SendNoticeActivity.class, "id", "10", "title", "编辑通告");
        assertEquals("酒会礼宾", text(activity, R.id.et_title));
        assertEquals("礼仪", text(activity, R.id.tv_type));
        assertEquals("线下面试", text(activity, R.id.tv_mode));
        assertEquals("2024-07-05", text(activity, R.id.tv_start_time));
        assertEquals("礼宾", text(activity, R.id.et_post));
        assertEquals("100", text(activity, R.id.et_price));
        assertEquals("小时", text(activity, R.id.tv_unit));
        // The stored notice before any edit, kept to compare with what is sent.
        JsonObject held = held("recruits", "id", "10");
        // Each picker is opened and cancelled. Cancelling must leave the loaded value in place
        // rather than put in the wheel's first entry.
        for (int row : new int[] {R.id.rl_type, R.id.rl_mode, R.id.rl_unit}) {
            click(activity, row);
            click(sheet().findViewById(R.id.tv_cancel));
        }

        type(activity, R.id.et_title, "酒会礼宾（补充）");
        type(activity, R.id.et_describe, "晚宴礼宾，需着礼服。");
        click(activity, R.id.bt_confirm);
        JsonObject sent = held("recruits", "title", "酒会礼宾（补充）");
        // Sent with the same id, so the existing notice is sent again rather than a new one, and
        // with status 0.
        assertEquals("10", sent.get("id").getAsString());
        assertEquals("0", sent.get("status").getAsString());
        assertEquals("晚宴礼宾，需着礼服。", sent.get("descr").getAsString());
        // a cancelled picker leaves the notice's type, interview and unit as they were
        assertEquals(held.get("type"), sent.get("type"));
        assertEquals(held.get("interview"), sent.get("interview"));
        assertEquals(unit(held), unit(sent));
        assertResultPage();
    }

    /** The form's fields in the order the screen checks them, each filled as a user would. */
    private Runnable[] fill(SendNoticeActivity activity) {
        // The order must match the form's checks, because the test taps confirm before each step
        // and expects the toast for the field about to be filled.
        return new Runnable[] {
                () -> type(activity, R.id.et_title, "新品发布会礼仪"),
                () -> type(activity, R.id.et_city, "深圳"),
                () -> type(activity, R.id.et_organizer, "雅集服饰"),
                () -> pick(activity, R.id.rl_type),
                () -> pick(activity, R.id.rl_mode),
                () -> pickDate(activity, R.id.rl_start_time),
                () -> pickDate(activity, R.id.rl_end_time),
                () -> type(activity, R.id.et_post, "礼仪"),
                () -> type(activity, R.id.et_num, "3"),
                () -> type(activity, R.id.et_price, "400"),
                () -> pick(activity, R.id.rl_unit),
                () -> type(activity, R.id.et_describe, "发布会当天礼仪接待。"),
        };
    }

    @Test
    public void eachMissingFieldIsNamedInOrderThenTheNoticeGoesOut() {
        loginAs("code_xiaoya");
        SendNoticeActivity activity = open(SendNoticeActivity.class);
        Runnable[] fill = fill(activity);
        String[] messages = {"请输入活动标题", "请输入活动城市", "请输入主办方", "请选择活动类型", "请选择面试方式",
                "请选择活动开始时间", "请选择活动结束时间", "请填写招募职位", "请填写招募人数", "请填写价格",
                "请选择价格估算单位", "请填写简述"};
        // Each round taps confirm, reads the toast naming the first empty field, then fills that
        // field. The loop runs fill.length times and indexes messages, so the two arrays must stay
        // the same length, twelve here.
        for (int i = 0; i < fill.length; i++) {
            click(activity, R.id.bt_confirm);
            assertEquals(messages[i], toast());
            fill[i].run();
        }
        // Formatted as yyyy-MM-dd with Locale.CHINA, matching the text the date picker writes into
        // tv_start_time.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(activity, R.id.tv_start_time));
        assertEquals("商演", text(activity, R.id.tv_type));

        click(activity, R.id.bt_confirm);
        JsonObject sent = held("recruits", "title", "新品发布会礼仪");
        assertEquals("1001", sent.get("uid").getAsString());
        // The opening wheel entries send type 1 and interview 1. endDay equals today because both
        // date pickers were confirmed on the day they opened on.
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("1", sent.get("interview").getAsString());
        assertEquals(today, sent.get("endDay").getAsString());
        assertEquals("天", unit(sent));
        assertResultPage();
    }

    @Test
    public void aPendingAuditPublishesFromTheWaitingPage() {
        loginWithPendingAudit();
        click(open(SubmitAuthenticationActivity.class), R.id.tv_send_notice);
        // The form is opened from the intent the waiting page started, so it gets exactly the
        // extras that page passed.
        SendNoticeActivity activity = open(SendNoticeActivity.class, nextStarted());
        for (Runnable field : fill(activity)) field.run();

        click(activity, R.id.bt_confirm);
        JsonObject sent = held("recruits", "title", "新品发布会礼仪");
        // The sender is 1005, the user whose audit is pending, and the notice goes out with status
        // 0.
        assertEquals("1005", sent.get("uid").getAsString());
        assertEquals("0", sent.get("status").getAsString());
        assertResultPage();
    }
}
