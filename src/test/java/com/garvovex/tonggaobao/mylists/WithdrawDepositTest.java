/*
 * Tests the withdrawal screen, reached from the earnings page of entry 51. The success test opens
 * the applications screen first, so it can see the rated row reload as withdrawn. The refusal test
 * logs out on the server before confirming. The validation test walks the checks in order, bank
 * then card then name, and confirms the entry's status is left at 5.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.Intent;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.NoticeEvaluateActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WithdrawDepositActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J40: withdrawing the earnings of a rated application to a bank card; 我的报名 (J38) reloads. */
public class WithdrawDepositTest extends MyListsTestBase {

    /**
     * Set by openWithdrawal. After a successful submit it is checked for finishing, since the
     * earnings page closes too.
     */
    private NoticeEvaluateActivity earnings;

    /** Opens the withdrawal from the earnings page's button, as the user does. */
    private WithdrawDepositActivity openWithdrawal() {
        earnings = open(NoticeEvaluateActivity.class, NoticeEvaluateTest.earnings("8", "12", "51", "5"));
        earnings.findViewById(R.id.bt_confirm).performClick();
        // The intent the button started is opened as the withdrawal screen, so its extras are
        // exactly what the earnings page sent.
        return open(WithdrawDepositActivity.class, nextStarted());
    }

    /** Picks the bank the wheel offers first. */
    private void pickFirstBank(WithdrawDepositActivity screen) {
        screen.findViewById(R.id.rl_bank).performClick();
        // The bank sheet is confirmed without scrolling, which picks the wheel's first entry.
        click(sheet().findViewById(R.id.tv_confirm));
    }

    /**
     * Taps confirm, asserts that no confirm dialog appeared, and returns the validation toast
     * shown instead.
     */
    private String confirmFails(WithdrawDepositActivity screen) {
        click(screen, R.id.bt_confirm);
        assertNull(alert());
        return toast();
    }

    @Test
    public void withdrawsToTheCardEnteredAndMyApplicationsReload() {
        loginAs("code_xiaoya");
        // Opened before the withdrawal, so the test can see its row update after the submit.
        MyOrderActivity applications = open(MyOrderActivity.class, new Intent());
        WithdrawDepositActivity screen = openWithdrawal();
        assertEquals("林小雅", text(screen, R.id.et_name));
        pickFirstBank(screen);
        assertEquals("中国银行", text(screen, R.id.tv_bank));
        // The card number is typed by the test; the name field is already filled in, as checked
        // above.
        type(screen, R.id.et_card, "6222000000001001");

        screen.findViewById(R.id.bt_confirm).performClick();
        SweetAlertDialog check = alert();
        // texts puts each text view on its own line, so bank, card and name must appear as
        // consecutive lines in the check dialog.
        assertTrue(texts(check.getWindow().getDecorView()).contains("中国银行\n6222000000001001\n林小雅"));
        confirm(check);

        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        assertTrue(earnings.isFinishing());
        JsonObject entry = held("entries", "id", "51");
        assertEquals("10", entry.get("status").getAsString());
        // The money stored on the entry is the 1500 total from the earnings page.
        assertEquals("1500", entry.get("money").getAsString());
        // Row 1 is the rated application seen in MyOrderTest. Its label now reads as withdrawn on
        // the screen opened before the withdrawal.
        assertEquals("已提款", text(row(applications, 1), R.id.item_tv_status));
    }

    @Test
    public void refusedWithdrawalSaysWhyAndStaysOpen() {
        loginAs("code_xiaoya");
        WithdrawDepositActivity screen = openWithdrawal();
        pickFirstBank(screen);
        type(screen, R.id.et_card, "6222000000001001");
        // Logging out on the server makes the token the screen still holds stale, so the submit is
        // refused.
        post("user/logout", "token", token());
        screen.findViewById(R.id.bt_confirm).performClick();
        confirm(alert());

        assertEquals("身份验证过期，请重新登录", toast());
        // A refused submit leaves the withdrawal screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void asksForBankThenCardThenName() {
        loginAs("code_xiaoya");
        WithdrawDepositActivity screen = openWithdrawal();
        assertEquals("请选择银行", confirmFails(screen));

        pickFirstBank(screen);
        assertEquals("请输入银行卡号", confirmFails(screen));

        type(screen, R.id.et_card, "6222000000001001");
        // The name field starts filled, so it is cleared here to reach the last check.
        type(screen, R.id.et_name, "");
        assertEquals("请输入姓名", confirmFails(screen));
        // Status is still 5 after the three failed attempts, so none of them changed the entry.
        assertEquals("5", held("entries", "id", "51").get("status").getAsString());
    }
}
