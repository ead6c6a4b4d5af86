/*
 * Covers the page shown before publishing: three recommended models, a button that swaps in
 * another batch, the customization link, and the publish button. The publish button's target
 * depends on the user's real-name audit. Each audit case logs in a different seeded user through
 * publishAs and asserts on the intent the tap starts; the rejected case also shows a toast.
 */
package com.garvovex.tonggaobao.notice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.AuthenticationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeCustomizationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeRequirementsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J24 the page before publishing, with three recommended models at a time; J25 the real-name audit gate. */
public class NoticeRequirementsTest extends AppTestBase {

    /**
     * Collects the names of the rows currently laid out. draw runs first so the RecyclerView has
     * bound its children; without it getChildCount could be zero.
     */
    private List<String> names(NoticeRequirementsActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        draw();
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.item_tv_name));
        return names;
    }

    @Test
    public void showsThreeModelsAndAnotherBatchOnRequest() {
        loginAs("code_xiaoya");
        NoticeRequirementsActivity activity = open(NoticeRequirementsActivity.class);
        List<String> first = names(activity);
        assertEquals(3, first.size());

        click(activity, R.id.ll_change);
        List<String> second = names(activity);
        assertEquals(3, second.size());
        // Only inequality is checked, so the order of the two batches and any overlap between them
        // are left open.
        assertFalse(first.equals(second));

        click(activity, R.id.bt_customization);
        assertEquals(NoticeCustomizationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anotherBatchBeforeTheFirstHasArrivedWaitsForIt() {
        loginAs("code_xiaoya");
        goOffline();
        // Opened while offline, so the first batch has not arrived when ll_change is tapped. Once
        // back online, the list must still fill with three names.
        NoticeRequirementsActivity activity = Robolectric.buildActivity(NoticeRequirementsActivity.class).setup().get();
        activity.findViewById(R.id.ll_change).performClick();
        goOnline();
        awaitUntil(() -> names(activity).size() == 3);
        assertEquals(3, names(activity).size());
    }

    /** Taps 发布通告 as the user with this WeChat code and answers the screen it opens. */
    private Intent publishAs(String code) {
        loginAs(code);
        // A fresh requirements screen is opened for every call, and the publish button's target is
        // chosen from the logged-in user's audit.
        click(open(NoticeRequirementsActivity.class), R.id.bt_send_notice);
        return nextStarted();
    }

    @Test
    public void withoutAnAuditTheRealNameFormOpens() {
        Intent next = publishAs("code_mengmeng");
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // No extras at all means an empty form, unlike the rejected case, which passes the earlier
        // audit along.
        assertNull(next.getExtras());
    }

    @Test
    public void anApprovedAuditOpensTheNoticeForm() {
        assertEquals(SendNoticeActivity.class.getName(), publishAs("code_xiaoya").getComponent().getClassName());
    }

    @Test
    public void aPendingAuditOpensTheWaitingPage() {
        // Must run before publishAs, which then logs in code_tingting.
        loginWithPendingAudit();
        Intent next = publishAs("code_tingting");
        assertEquals(SubmitAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // Without a type extra the result page is the pending one; ResultPagesTest shows it reads
        // 资料已提交 and leads on to the notice form.
        assertNull(next.getStringExtra("type"));
    }

    @Test
    public void aRejectedAuditSaysSoAndReopensTheFilledForm() {
        Intent next = publishAs("code_ajie");
        // The toast is read right after the tap, so it must already be shown when the form starts.
        assertEquals("审核失败，请重新上传审核", toast());
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The rejected audit comes back under authentication_model, so the form opens filled with
        // its earlier values, such as the full name.
        AuthenticationModel audit = (AuthenticationModel) next.getSerializableExtra("authentication_model");
        assertEquals("李杰", audit.getAudit().getFullname());
    }
}
