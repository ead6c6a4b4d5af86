/*
 * Tests the custom enquiry form. A valid form stores one enquiry with contact, tel and descr,
 * starts the result page with the customization type and finishes. Each missing or wrong field
 * shows the first fault as a toast and stores nothing. A token made stale by a server logout gets
 * the server's refusal as a toast, and the form stays open.
 */
package com.garvovex.tonggaobao.notice;

import android.content.Intent;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeCustomizationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29 the custom enquiry: name, mobile and description checked, then sent. */
public class NoticeCustomizationTest extends AppTestBase {

    /**
     * Every call retypes all three fields before tapping confirm, so a step's values replace the
     * previous step's.
     */
    private void fill(NoticeCustomizationActivity activity, String name, String mobile, String describe) {
        type(activity, R.id.et_name, name);
        type(activity, R.id.et_mobile, mobile);
        type(activity, R.id.et_describe, describe);
        click(activity, R.id.bt_confirm);
    }

    @Test
    public void sendsTheEnquiryAndShowsTheResultPage() {
        loginAs("code_xingguang");
        NoticeCustomizationActivity activity = open(NoticeCustomizationActivity.class);
        fill(activity, "陈星", "13800001002", "年会需要十名礼仪。");

        // The server snapshot is read as JSON, and the single stored enquiry is checked field by
        // field.
        JsonArray enquiries = server.snapshot().getAsJsonArray("enquiries");
        assertEquals(1, enquiries.size());
        JsonObject enquiry = enquiries.get(0).getAsJsonObject();
        assertEquals("陈星", enquiry.get("contact").getAsString());
        assertEquals("13800001002", enquiry.get("tel").getAsString());
        assertEquals("年会需要十名礼仪。", enquiry.get("descr").getAsString());
        Intent next = nextStarted();
        assertEquals(SubmitAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("customization_success", next.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstMissingOrWrongFieldIsNamed() {
        loginAs("code_xingguang");
        NoticeCustomizationActivity activity = open(NoticeCustomizationActivity.class);
        // Each row is name, mobile, description and expected toast, checked in that field order.
        // An 11-digit mobile starting with 2 is rejected, while the same number starting with 1
        // passes.
        String[][] steps = {
                {"", "", "", "请输入姓名"},
                {"陈星", "", "", "请输入手机号"},
                {"陈星", "23800001002", "", "请输入正确的手机号"},
                {"陈星", "13800001002", "", "请输入需求描述"},
        };
        for (String[] step : steps) {
            fill(activity, step[0], step[1], step[2]);
            assertEquals(step[3], toast());
        }
        // None of the refused steps stored an enquiry.
        assertEquals(0, server.snapshot().getAsJsonArray("enquiries").size());
    }

    @Test
    public void aRefusedEnquirySaysWhyAndKeepsTheForm() {
        loginAs("code_xingguang");
        NoticeCustomizationActivity activity = open(NoticeCustomizationActivity.class);
        // Logging out on the server leaves the screen with a stale token, so the send is refused.
        post("user/logout", "token", token());
        fill(activity, "陈星", "13800001002", "年会需要十名礼仪。");
        assertEquals("身份验证过期，请重新登录", toast());
        // A refused send keeps the form open, so the typed fields stay for another try.
        assertFalse(activity.isFinishing());
    }
}
