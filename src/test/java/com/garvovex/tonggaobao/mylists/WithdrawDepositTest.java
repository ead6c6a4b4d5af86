package com.garvovex.tonggaobao.mylists;

import android.content.Intent;
import android.widget.EditText;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.NoticeEvaluateActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.WithdrawDepositActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40: withdrawing the earnings of a rated application to a bank card. */
public class WithdrawDepositTest extends MyListsTestBase {

    private NoticeEvaluateActivity earnings;

    /** Opens the withdrawal from the earnings page's button, as the user does. */
    private WithdrawDepositActivity openWithdrawal() {
        loginAs("code_xiaoya");
        earnings = open(NoticeEvaluateActivity.class, NoticeEvaluateTest.earnings("8", "12", "51", "5"));
        earnings.findViewById(R.id.bt_confirm).performClick();
        return open(WithdrawDepositActivity.class, started(earnings));
    }

    /** Picks the bank the wheel offers first. */
    private void pickFirstBank(WithdrawDepositActivity screen) {
        screen.findViewById(R.id.rl_bank).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    private String confirmFails(WithdrawDepositActivity screen) {
        screen.findViewById(R.id.bt_confirm).performClick();
        settle();
        assertNull(alert());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawsToTheCardEntered() {
        WithdrawDepositActivity screen = openWithdrawal();
        assertEquals("林小雅", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
        pickFirstBank(screen);
        assertEquals("中国银行", text(screen, R.id.tv_bank));
        ((EditText) screen.findViewById(R.id.et_card)).setText("6222000000001001");

        screen.findViewById(R.id.bt_confirm).performClick();
        SweetAlertDialog check = alert();
        assertTrue(texts(check.getWindow().getDecorView()).contains("中国银行\n6222000000001001\n林小雅"));
        confirm(check);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(earnings.isFinishing());
        JsonObject entry = held("entries", "51");
        assertEquals("10", entry.get("status").getAsString());
        assertEquals("1500", entry.get("money").getAsString());
    }

    @Test
    public void asksForBankThenCardThenName() {
        WithdrawDepositActivity screen = openWithdrawal();
        assertEquals("请选择银行", confirmFails(screen));

        pickFirstBank(screen);
        assertEquals("请输入银行卡号", confirmFails(screen));

        ((EditText) screen.findViewById(R.id.et_card)).setText("6222000000001001");
        ((EditText) screen.findViewById(R.id.et_name)).setText("");
        assertEquals("请输入姓名", confirmFails(screen));
        assertEquals("5", held("entries", "51").get("status").getAsString());
    }
}
