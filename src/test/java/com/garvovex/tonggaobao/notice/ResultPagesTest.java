/*
 * Opens the result screen with each type extra and checks its title, description and button. It
 * then checks that Back from the apply_success page closes the notice details still open beneath
 * it, while Back from another type does not. The page helper passes its key-value extras to open
 * unchanged.
 */
package com.garvovex.tonggaobao.notice;

import android.view.View;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J28 the result page of each notice action: its texts, its button and what Back does. */
public class ResultPagesTest extends AppTestBase {

    private SubmitAuthenticationActivity page(Object... extras) {
        return open(SubmitAuthenticationActivity.class, extras);
    }

    @Test
    public void eachTypeShowsItsTextsAndButton() {
        loginAs("code_mengmeng");
        // Each row holds the type extra, the expected title and the expected description. All
        // three of these types hide the action button.
        String[][] pages = {
                {"send_notice", "感谢您发布通告", "审核通过之后，用户即可报名。可在'我的发布'中查看审核状态"},
                {"apply_success", "报名成功", "请留意你的微信，祝你好运"},
                {"customization_success", "感谢您提交需求", "稍后，星河平台会派专人与你联系"},
        };
        for (String[] expected : pages) {
            SubmitAuthenticationActivity page = page("type", expected[0]);
            assertEquals(expected[1], text(page, R.id.tv_title));
            assertEquals(expected[2], text(page, R.id.tv_des));
            assertEquals(View.GONE, page.findViewById(R.id.tv_send_notice).getVisibility());
        }

        // The title extra does not reach tv_title, which reads 资料不完善 for apply_notice. Its button
        // opens the resume editor and finishes the page.
        SubmitAuthenticationActivity incomplete = page("type", "apply_notice", "title", "填写资料");
        assertEquals("资料不完善", text(incomplete, R.id.tv_title));
        assertEquals("去填资料", text(incomplete, R.id.tv_send_notice));
        click(incomplete, R.id.tv_send_notice);
        assertEquals(UpdateInterviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(incomplete.isFinishing());

        // With no type extra the page is the pending-audit one, and its button still leads to the
        // notice form.
        SubmitAuthenticationActivity pending = page();
        assertEquals("资料已提交", text(pending, R.id.tv_title));
        click(pending, R.id.tv_send_notice);
        assertEquals(SendNoticeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backFromApplySuccessClosesTheNotice() {
        loginAs("code_mengmeng");
        // The notice screen stays open under the result pages, so its isFinishing shows what Back
        // from each page does to it.
        NoticeDetailsActivity notice = open(NoticeDetailsActivity.class, "id", "7");
        SubmitAuthenticationActivity other = page("type", "customization_success");
        other.onBackPressed();
        // settle lets whatever the back press posts reach the notice screen before it is checked.
        settle();
        assertFalse(notice.isFinishing());

        page("type", "apply_success").onBackPressed();
        settle();
        assertTrue(notice.isFinishing());
    }
}
