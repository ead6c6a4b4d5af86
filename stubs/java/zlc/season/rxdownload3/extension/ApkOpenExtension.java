package zlc.season.rxdownload3.extension;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Stand-in for RxDownload3's ApkOpenExtension: starts the app that a downloaded APK installed.
 */
public class ApkOpenExtension implements Extension {

    @Override
    public void apply(Context context, File file) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageArchiveInfo(file.getPath(), 0);
        Intent launch = info == null ? null : manager.getLaunchIntentForPackage(info.packageName);
        if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
