/*
 * Runs the app's one-time startup as an AppLifecycles hook, which GlobalConfiguration registers.
 * onCreate sets up crash reporting, push messaging and the download manager, then attaches a
 * handler listener to the app manager. onTerminate and attachBaseContext do nothing.
 */
package com.garvovex.tonggaobao.app;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.bugly.crashreport.CrashReport;

import zlc.season.rxdownload3.core.DownloadConfig;
import zlc.season.rxdownload3.extension.ApkInstallExtension;
import zlc.season.rxdownload3.extension.ApkOpenExtension;

/**
 * @describe app初始化类
 */

public class AppInitializer implements AppLifecycles {

    @Override
    public void onCreate(Application application) {
        //bugly 初始化
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);
        //下载工具初始化
        DownloadConfig.Builder builder = DownloadConfig.Builder.Companion
                .create(application)
                .enableAutoStart(true)
                .enableDb(true)
                .setDbActor(new ImageTable(application))
                .enableService(true)
                .enableNotification(false)
                .addExtension(ApkInstallExtension.class)
                .addExtension(ApkOpenExtension.class);
        // With ImageTable as the database actor, stored downloads keep an extra img column, and
        // missions read back from the database come out as ImageMission.
        DownloadConfig.INSTANCE.init(builder);
        ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((manager, message) -> {
            int what = message.what;
        });
    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }
}
