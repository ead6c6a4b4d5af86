/*
 * Tests the basic profile screen and its single-field editor against the stored user record and
 * the cached user. The avatar path runs a gallery pick, then a crop activity whose output the test
 * writes itself, then the upload. The region is changed through a wheel sheet, and text fields
 * open the editor, which checks the text and saves on Back. Each save is checked in the users
 * record, in cachedUser, and where it applies on the profile screen still open behind.
 */
package com.garvovex.tonggaobao.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.ModifyUserInformationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateUserInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: the basic profile (avatar, sex, region, nickname, mobile); J34: the single-field editor. */
public class UpdateUserInformationTest extends AppTestBase {

    /**
     * Returns the same file it wrote, so it can be used inline as the source of a Uri.
     */
    private static File picture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("code_xiaoya");
        UpdateUserInformationActivity activity = open(UpdateUserInformationActivity.class, new Intent());
        assertEquals("小雅", text(activity, R.id.tv_user_nick_name));
        assertEquals("女", text(activity, R.id.tv_user_sex));
        assertEquals("广东省 深圳市 南山区", text(activity, R.id.tv_user_area));

        click(activity.findViewById(R.id.rl_user_avatar));
        // tv_two in the avatar sheet is the gallery choice, as the ACTION_PICK check below shows.
        click(sheet().findViewById(R.id.tv_two));
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(new File(app.getCacheDir(), "gallery.jpg")))));

        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop activity never runs here, so the test writes temp_crop.jpg into the external
        // cache itself before delivering the result.
        picture(new File(app.getExternalCacheDir(), "temp_crop.jpg"));
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        draw();

        String avatar = held("users", "id", "1001").get("avatar").getAsString();
        // The new avatar must be an uploaded http address rather than the seeded one ending
        // /1001.png; the value doubles as the failure message.
        assertTrue(avatar, avatar.startsWith("http://") && !avatar.endsWith("/1001.png"));
        assertEquals(avatar, cachedUser().get("avatar").getAsString());
    }

    @Test
    public void regionWheelsSaveProvinceAndCityForAMunicipality() {
        loginAs("code_xiaoya");
        UpdateUserInformationActivity activity = open(UpdateUserInformationActivity.class, new Intent());
        click(activity.findViewById(R.id.rl_user_area));
        // the wheels open on the first province of city.json (北京市) and its first district
        click(sheet().findViewById(R.id.tv_confirm));

        // The saved region has two parts, province and district, with nothing in between.
        assertEquals("北京市 东城区", text(activity, R.id.tv_user_area));
        assertEquals("北京市 东城区", held("users", "id", "1001").get("region").getAsString());
        assertEquals("北京市 东城区", cachedUser().get("region").getAsString());
    }

    @Test
    public void provinceWithoutCitiesKeepsNoCityOrDistrictOfAnother() {
        loginAs("code_xiaoya");
        UpdateUserInformationActivity activity = open(UpdateUserInformationActivity.class, new Intent());
        click(activity.findViewById(R.id.rl_user_area));
        // a drag up to the province wheel's end, 海外, which has no cities
        View provinces = sheet().findViewById(R.id.wheel_1);
        // Down, a long move and up form a drag of 5100 pixels, from y 100 to -5000, far past the
        // wheel's end, so it settles on the last province.
        long t = SystemClock.uptimeMillis();
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, -5000, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, -5000, 0));
        click(sheet().findViewById(R.id.tv_confirm));

        // trim removes any trailing space where the empty city and district would go; a city or
        // district left over from another province would fail the match.
        assertEquals("海外", held("users", "id", "1001").get("region").getAsString().trim());
    }

    @Test
    public void nicknameEditedOnItsOwnPageIsSavedOnBack() {
        loginAs("code_xiaoya");
        UpdateUserInformationActivity profile = open(UpdateUserInformationActivity.class, new Intent());
        // Tapping the row starts the editor with the field type and current value instead of
        // editing in place.
        click(profile.findViewById(R.id.rl_user_nick_name));
        Intent next = nextStarted();
        assertEquals("user_nick_name", next.getStringExtra("type"));
        assertEquals("小雅", next.getStringExtra("default_value"));

        // Built from the captured intent, so the editor gets exactly the extras the profile screen
        // passed.
        ModifyUserInformationActivity editor = Robolectric.buildActivity(ModifyUserInformationActivity.class, next).setup().get();
        type(editor, R.id.et_update, "雅雅");
        // Back is the editor's save: it checks the text, saves and finishes.
        editor.onBackPressed();
        draw();

        assertTrue(editor.isFinishing());
        assertEquals("雅雅", held("users", "id", "1001").get("nickname").getAsString());
        assertEquals("雅雅", cachedUser().get("nickname").getAsString());
        // The profile screen still open behind shows the new nickname once draw has run.
        assertEquals("雅雅", text(profile, R.id.tv_user_nick_name));
    }

    @Test
    public void editorRefusesEmptyTextAndBadMobileAndClosesWhenUnchanged() {
        loginAs("code_xiaoya");
        Intent intent = new Intent(app, ModifyUserInformationActivity.class)
                .putExtra("type", "user_mobile").putExtra("title", "手机号").putExtra("default_value", "13800001001");
        ModifyUserInformationActivity editor = Robolectric.buildActivity(ModifyUserInformationActivity.class, intent).setup().get();
        TextView field = editor.findViewById(R.id.et_update);

        // Empty text is refused first, then a five-digit number fails the mobile check; in both
        // cases Back does not finish the editor.
        field.setText("");
        editor.onBackPressed();
        assertEquals("请输入内容", toast());
        field.setText("12345");
        editor.onBackPressed();
        assertEquals("请输入正确的手机号", toast());
        assertTrue(!editor.isFinishing());

        // With the text back to the default value, Back finishes the editor and the stored mobile
        // stays the same number.
        field.setText("13800001001");
        editor.onBackPressed();
        draw();
        assertTrue(editor.isFinishing());
        assertEquals("13800001001", held("users", "id", "1001").get("mobile").getAsString());
    }
}
