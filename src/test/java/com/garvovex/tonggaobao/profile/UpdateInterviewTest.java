/*
 * Exercises the resume editor: the stored intro, figures and photos it loads, replacing the video
 * and a photo through answered pickers, and the save that uploads media and writes the resume.
 * openResume grants camera and storage permission before login and opening. answerPicker hands
 * back the chosen paths after checking the request code the screen used. A video's duration comes
 * from ShadowMediaPlayer media info registered for its path before the pick, which is what the
 * screen's 60 second check reads.
 */
package com.garvovex.tonggaobao.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35: the resume card (video, intro, photos, figures) and its save. */
public class UpdateInterviewTest extends AppTestBase {

    private UpdateInterviewActivity openResume(String wechatCode) {
        // Granted before the screen opens, so the pickers start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs(wechatCode);
        UpdateInterviewActivity activity = open(UpdateInterviewActivity.class, new Intent());
        // draw lays out the photo list, so its view holders exist for the later
        // findViewHolderForAdapterPosition calls.
        draw();
        return activity;
    }

    private static RecyclerView photos(Activity activity) {
        return activity.findViewById(R.id.rv_user_photo);
    }

    /** Answers the file picker the screen opened with these paths. */
    private Intent answerPicker(Activity activity, int requestCode, String... paths) {
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        // Paths go back under SELECTED_PHOTOS for both the video and the photo picker; the request
        // code alone tells them apart.
        screen.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(paths))));
        // draw rebinds the views the result changed before the caller inspects them.
        draw();
        return picker.intent;
    }

    @Test
    public void savedResumeUploadsNewVideoAndPhotoAndOffersThePreview() throws IOException {
        UpdateInterviewActivity activity = openResume("code_xiaoya");
        assertEquals("三年车展礼仪与平面拍摄经验。", text(activity, R.id.et_user_profile));
        assertEquals("168cm", text(activity, R.id.tv_user_height));
        assertEquals("84B-60W-88H", text(activity, R.id.tv_user_bwh));
        assertEquals("1998-03-12", text(activity, R.id.tv_user_birthday));
        assertEquals("wx_xiaoya", text(activity, R.id.tv_user_weixin));
        assertEquals(3, photos(activity).getAdapter().getItemCount());
        // the height wheel opens on the stored height, so confirming it changes nothing
        click(activity, R.id.rl_user_height);
        click(sheet().findViewById(R.id.tv_confirm));
        assertEquals("168cm", text(activity, R.id.tv_user_height));
        // The stored height holds only the number, while the screen adds cm.
        assertEquals("168", held("users", "id", "1001").get("height").getAsString());

        File video = new File(app.getCacheDir(), "new.mp4");
        // 2048 zero bytes give the upload a real file to read; the 20000 ms duration comes only
        // from the registered media info.
        Files.write(video.toPath(), new byte[2048]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        // The existing video is deleted first, so the select-video tile is there to tap.
        click(activity.findViewById(R.id.iv_delete_video));
        click(activity.findViewById(R.id.ll_select_video));
        // 232 is the request code the screen uses for the video picker; 233, below, is the one it
        // uses for photos.
        answerPicker(activity, 232, video.getPath());
        File photo = new File(app.getCacheDir(), "new.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 JPEG, so the picked photo is a decodable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(photos(activity).findViewHolderForAdapterPosition(2).itemView);
        answerPicker(activity, 233, photo.getPath());
        type(activity, R.id.et_user_profile, "礼仪、车展、平面都可以。");
        click(activity.findViewById(R.id.bt_save));

        // the video goes to OSS on the SDK's own client, which settle() does not watch
        awaitUntil(() -> alert() != null);
        JsonObject resume = held("users", "id", "1001").getAsJsonObject("resume");
        assertEquals("礼仪、车展、平面都可以。", resume.get("intro").getAsString());
        // The stored video is the uploaded object's address under user 1001, not the local cache
        // path.
        assertTrue(resume.get("video").getAsString().startsWith("http://cdn.media-host.example/media/1001/"));
        assertEquals(3, resume.getAsJsonArray("media").size());
        // Confirming the dialog opens the preview of user 1001 and finishes the editor.
        confirm(alert());
        Intent preview = nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("1001", preview.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoThatCannotBeReadTellsTheUploadFailed() {
        UpdateInterviewActivity activity = openResume("code_xiaoya");
        // No file is written at this path, so the media info gives it a valid length but the
        // upload cannot read it.
        String gone = new File(app.getCacheDir(), "gone.mp4").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(gone), new ShadowMediaPlayer.MediaInfo(20000, 0));
        click(activity.findViewById(R.id.iv_delete_video));
        click(activity.findViewById(R.id.ll_select_video));
        answerPicker(activity, 232, gone);
        click(activity.findViewById(R.id.bt_save));

        awaitUntil(() -> "上传失败".equals(toast()));
        assertEquals("上传失败", toast());
    }

    @Test
    public void photoUploadWithoutNetworkTellsTheUploadFailed() throws IOException {
        UpdateInterviewActivity activity = openResume("code_xiaoya");
        File photo = new File(app.getCacheDir(), "new.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(photos(activity).findViewHolderForAdapterPosition(2).itemView);
        answerPicker(activity, 233, photo.getPath());
        // Changed after the pick, so only the save's upload goes to a domain that does not answer.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1");
        click(activity.findViewById(R.id.bt_save));

        awaitUntil(() -> "上传失败".equals(toast()));
        assertEquals("上传失败", toast());
    }

    @Test
    public void saveNamesTheFirstMissingField() {
        UpdateInterviewActivity activity = openResume("code_xiaoya");
        type(activity, R.id.et_user_profile, "");
        // Position 0 is deleted twice. The holder is looked up again each time because the next
        // photo moves up into position 0.
        click(photos(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv_delete));
        click(photos(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv_delete));

        click(activity.findViewById(R.id.bt_save));
        // Intro is checked before photos, so the empty intro is named first; once it is filled,
        // the empty photo list is named.
        assertEquals("请输入个人简介", toast());
        type(activity, R.id.et_user_profile, "专业礼仪。");
        click(activity.findViewById(R.id.bt_save));
        assertEquals("请选择照片", toast());

        UpdateInterviewActivity noVideo = openResume("code_xingguang");
        click(noVideo.findViewById(R.id.bt_save));
        // code_xingguang's resume has no video, so save stops on the video check.
        assertEquals("请选择视频", toast());
    }

    @Test
    public void videoLongerThanSixtySecondsIsRefused() {
        UpdateInterviewActivity activity = openResume("code_xingguang");
        // 61000 ms is just over the 60 second limit; 30000 ms is well under it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/DCIM/long.mp4"), new ShadowMediaPlayer.MediaInfo(61000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/DCIM/short.mp4"), new ShadowMediaPlayer.MediaInfo(30000, 0));

        click(activity.findViewById(R.id.ll_select_video));
        answerPicker(activity, 232, "/sdcard/DCIM/long.mp4");
        assertEquals("视频时长不能超过60秒,请重新选择视频", toast());
        // A refused video leaves the select tile visible, so another can be picked right away.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_select_video).getVisibility());

        click(activity.findViewById(R.id.ll_select_video));
        answerPicker(activity, 232, "/sdcard/DCIM/short.mp4");
        // An accepted video hides the select tile and shows the player.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_select_video).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_player).getVisibility());
    }
}
