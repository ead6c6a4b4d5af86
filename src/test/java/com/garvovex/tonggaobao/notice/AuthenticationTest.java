/*
 * Tests the real-name form. Each ID photo is picked by tapping its slot and answering the picker
 * with a small PNG written to the cache. The test then waits for the slot's delete icon, which
 * shows once the photo is in place. With both photos and all three fields filled, confirm stores
 * an audit with status 0 and two http image links, then starts the result page. The validation
 * test starts from a model with only the front photo, removes it, walks each check in order, then
 * reopens the form to reach the missing back photo.
 */
package com.garvovex.tonggaobao.notice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.AuthenticationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 the real-name form: both ID photos picked, compressed and uploaded, then the audit sent. */
public class AuthenticationTest extends AppTestBase {

    /** Taps the photo slot and picks one photo in the picker that opens. */
    private void pickPhoto(AuthenticationActivity activity, int slot, int delete) throws IOException {
        // The picker is started for a result, so its intent is taken from the started-for-result
        // queue in order to answer it.
        click(activity, slot);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "id_" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 60 by 40 PNG is enough for the form to accept and upload.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The picker's answer lists the chosen file paths under SELECTED_PHOTOS.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        // The photo is not in place right after the result arrives. The delete icon showing is
        // what the test waits for.
        awaitUntil(() -> activity.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void uploadsBothPhotosAndSendsTheAudit() throws IOException {
        loginAs("code_mengmeng");
        // Storage and camera permissions are granted up front, before any slot is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AuthenticationActivity activity = open(AuthenticationActivity.class);
        pickPhoto(activity, R.id.iv_uid_1, R.id.iv_delete_1);
        pickPhoto(activity, R.id.iv_uid_2, R.id.iv_delete_2);
        type(activity, R.id.et_name, "王萌");
        type(activity, R.id.et_mobile, "13800001003");
        type(activity, R.id.et_uid, "44010619990720002X");
        click(activity, R.id.bt_confirm);

        JsonObject audit = held("audits", "uid", "1003");
        assertEquals(0, audit.get("status").getAsInt());
        assertEquals("王萌", audit.get("fullname").getAsString());
        assertEquals("44010619990720002X", audit.get("id_no").getAsString());
        // Both stored photo fields are http links, so each photo was uploaded before the audit was
        // sent.
        assertTrue(audit.get("id_card1").getAsString().startsWith("http://"));
        assertTrue(audit.get("id_card2").getAsString().startsWith("http://"));
        assertEquals(SubmitAuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstMissingOrWrongFieldIsNamed() {
        loginAs("code_mengmeng");
        AuthenticationModel prefill = new AuthenticationModel();
        prefill.setAudit(new AuthenticationModel.AuditBean());
        prefill.getAudit().setId_card1("http://cdn.media-host.example/idcard/1003/1.png");
        Intent intent = new Intent(app, AuthenticationActivity.class).putExtra("authentication_model", prefill);
        AuthenticationActivity activity = open(AuthenticationActivity.class, intent);
        // Removing the prefilled front photo leaves no photo, so the last step can reach the front
        // photo check.
        click(activity, R.id.iv_delete_1);

        // Each row holds name, mobile, ID number and the expected toast. Checks run name, then
        // mobile, then ID number, then photos. Each row fixes only the earlier faults, so the
        // toast names the first fault left. A 1-character or 6-character name fails the 2 to 5
        // rule; a 10-digit mobile and a 10-character ID number are rejected.
        String[][] steps = {
                {"", "", "", "请输入真实姓名"},
                {"王", "", "", "姓名允许输入2-5位"},
                {"王萌萌萌萌萌", "", "", "姓名允许输入2-5位"},
                {"王萌", "", "", "请输入手机号"},
                {"王萌", "1380000100", "", "请输入正确的手机号"},
                {"王萌", "13800001003", "", "请输入身份证号"},
                {"王萌", "13800001003", "4401061999", "请输入正确的身份证号"},
                {"王萌", "13800001003", "44010619990720002X", "请上传身份证正面照片"},
        };
        // All three fields are retyped each step, so nothing carries over from the step before.
        for (String[] step : steps) {
            type(activity, R.id.et_name, step[0]);
            type(activity, R.id.et_mobile, step[1]);
            type(activity, R.id.et_uid, step[2]);
            click(activity, R.id.bt_confirm);
            assertEquals(step[3], toast());
        }

        // Reopening with the same intent brings the prefilled front photo back, so only the back
        // photo is missing.
        activity = open(AuthenticationActivity.class, intent);
        type(activity, R.id.et_name, "王萌");
        type(activity, R.id.et_mobile, "13800001003");
        type(activity, R.id.et_uid, "44010619990720002X");
        click(activity, R.id.bt_confirm);
        assertEquals("请上传身份证反面照片", toast());
        // No audit is stored after any failed check.
        assertEquals(null, held("audits", "uid", "1003"));
    }
}
