/*
 * Runs LaunchPageActivity against a server offering version code 1, changing only the installed
 * version code and the storage permission. launch() grants the permission, opens the page and
 * advances the main looper by two seconds, the page's wait before it moves on. An equal version
 * leads to the login page; a lower one shows VersionUpdateDialog, whose update button downloads
 * the package and asks the system to install it; a refused permission leaves the page open with
 * only a toast.
 */
package com.garvovex.tonggaobao.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.LaunchPageActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: the launch page checks version/android, then goes to login or asks for the update. */
public class LaunchPageTest extends AppTestBase {

    private LaunchPageActivity launch() {
        // Granted before opening, so the permission check passes with no prompt;
        // refusedStoragePermissionShowsNoUpdate skips this to get the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchPageActivity activity = open(LaunchPageActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private void installedVersionCode(int versionCode) throws Exception {
        // The package info is read back, its versionCode changed and the package installed again,
        // so the page sees this code when it compares versions.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void sameVersionGoesToLoginAfterTwoSeconds() throws Exception {
        installedVersionCode(1); // the server offers versionCode 1 too
        LaunchPageActivity activity = launch();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = nextStarted();
        assertEquals(WXLoginActivityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateAndDownloadsIt() throws Exception {
        // 0 is below the offered 1, so an update is due.
        installedVersionCode(0);
        LaunchPageActivity activity = launch();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VersionUpdateDialog);
        assertEquals("发现新版本 1.0", text(dialog.getWindow().getDecorView(), R.id.tv_version_title));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.tv_version_update).performClick();
        TextView progress = (TextView) dialog.findViewById(R.id.tv_version_progress);
        // the download runs on RxDownload's own client, which settle() does not watch
        awaitUntil(() -> !progress.getText().toString().startsWith("已下载"));
        assertEquals("下载完成，正在安装", progress.getText().toString());
        Intent install = nextStarted();
        // An ACTION_VIEW intent with the package-archive type hands the downloaded file to the
        // installer.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void refusedStoragePermissionShowsNoUpdate() throws Exception {
        installedVersionCode(0);
        // Opened without launch(), so the permission was never granted and the RxPermissions
        // fragment waits for an answer.
        LaunchPageActivity activity = open(LaunchPageActivity.class, new Intent());

        // the system's permission dialog answers no
        android.app.Fragment ask = activity.getFragmentManager().findFragmentByTag("RxPermissions");
        // The refusal is fed to that fragment directly, as the system would deliver it.
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("请在设置中打开权限", toast());
        assertNull(ShadowDialog.getLatestDialog());
        // The first started intent is the permission request itself; nothing follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted()); // the splash stays: no login either
    }
}
