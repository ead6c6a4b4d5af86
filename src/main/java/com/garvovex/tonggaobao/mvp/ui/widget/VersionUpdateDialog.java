/*
 * Shows the version name and description from a VersionUpdateModel in an inflated layout that
 * cannot be closed, and wires the update button to download(). download() subscribes to
 * RxDownload's status stream for the model's URL and writes the percentage on the main thread. On
 * success it asks the ApkInstallExtension to install the file; on failure it re-enables the button
 * so the same method can run again.
 */
package com.garvovex.tonggaobao.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.VersionUpdateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.extension.ApkInstallExtension;

/**
 * 版本更新弹窗
 *
 * The update is required: the dialog cannot be closed. 立即更新 downloads the APK with RxDownload
 * (progress shown underneath) and hands the finished file to the installer; a failed download
 * can be started again.
 */
public class VersionUpdateDialog extends Dialog {

    private final VersionUpdateModel model;
    private final TextView tvProgress;
    private final TextView tvUpdate;

    public VersionUpdateDialog(Context context, VersionUpdateModel model) {
        super(context);
        this.model = model;
        // The no-title feature has to be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.layout_version_update_dialog, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_version_title)).setText("发现新版本 " + model.getVersionName());
        ((TextView) view.findViewById(R.id.tv_version_content)).setText(model.getDescr());
        tvProgress = view.findViewById(R.id.tv_version_progress);
        tvUpdate = view.findViewById(R.id.tv_version_update);
        tvUpdate.setOnClickListener(v -> download());
    }

    private void download() {
        // Disabling the button stops a second tap from starting a parallel download while this one
        // is running.
        tvUpdate.setEnabled(false);
        tvUpdate.setText("正在下载");
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("已下载 0%");
        // Statuses are observed on the main thread because the handler touches views; takeUntil
        // ends the subscription right after delivering the first Succeed or Failed status.
        RxDownload.INSTANCE.create(model.getUrl(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(status -> status instanceof Succeed || status instanceof Failed)
                .subscribe(status -> {
                    if (status instanceof Succeed) {
                        tvProgress.setText("下载完成，正在安装");
                        RxDownload.INSTANCE.extension(model.getUrl(), ApkInstallExtension.class).subscribe();
                    } else if (status instanceof Failed) {
                        tvProgress.setText("下载失败，请重试");
                        tvUpdate.setEnabled(true);
                        tvUpdate.setText("重新下载");
                    } else if (status.getTotalSize() > 0) {
                        // The percentage uses integer math, e.g. 3 of 12 MB gives 300 / 12 = 25.
                        // The size check above skips statuses sent before the total is known,
                        // which avoids a division by zero.
                        tvProgress.setText("已下载 " + status.getDownloadSize() * 100 / status.getTotalSize() + "%");
                    }
                });
    }
}
