/*
 * Shows a share sheet anchored to a view with four actions: share to a WeChat chat, share to the
 * WeChat timeline, copy the link, and cancel. Both WeChat actions first check that the WeChat
 * package is installed, then close the sheet and call shareToWeChat. shareToWeChat loads the
 * thumbnail on a new thread and builds and sends a webpage message on the main thread. Every
 * action closes the sheet through dismissDialog, using the one dialog reference created in show.
 */
package com.garvovex.tonggaobao.app.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.ClipboardManager;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.WxShareUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.widget.PickerDialogBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareDialogHelper {

  /**
   * The URL, title, description and thumbnail URL are held by the listeners. The thumbnail is only
   * fetched when a WeChat action is tapped.
   */
  public static void show(
      final Activity activity,
      View targetView,
      final String webPageUrl,
      final String title,
      final String description,
      final String thumbnailUrl) {
    // Inflated without a parent. The listeners below look up their buttons in this same view
    // instance, so it must be the one handed to setContentView.
    View dialogView =
        activity.getLayoutInflater().inflate(R.layout.layout_share_dialog, null);

    // show() returns the builder, which the listeners keep so they can dismiss it later.
    final PickerDialogBuilder dialog = new PickerDialogBuilder(activity)
        .setContentView(dialogView)
        .setShowMode(4)
        .setPadding(0)
        .setWindowColor(activity.getResources().getColor(R.color.c_00))
        .setAnchorView(targetView)
        .setEnterAnimation(1, 500, new float[] {1000, 0})
        .setExitAnimation(1, 500, 0, 1000)
        .setDimAnimation(500, 0.3f, 1f)
        .setFocusable(true)
        .setOutsideTouchable(true)
        .setOffset(0, 0)
        .setMaskColor(activity.getResources().getColor(R.color.c_50))
        .show();

    dialogView
        .findViewById(R.id.ll_wx_session)
        .setOnClickListener(
            view -> {
              // 分享微信
              if (!isWeChatInstalled(activity)) {
                // When WeChat is missing, the sheet stays open and only the toast appears.
                ArmsUtils.makeText(activity, "微信未安装");
              } else {
                // Dismissal happens before the share starts. Because the share runs
                // asynchronously, any failure toast appears after the sheet is gone.
                dismissDialog(activity, dialog);
                // true selects WXSceneSession in shareToWeChat.
                shareToWeChat(
                    activity, webPageUrl, title, description, thumbnailUrl, true);
              }
            });

    dialogView
        .findViewById(R.id.ll_wx_timeline)
        .setOnClickListener(
            view -> {
              // 分享朋友圈
              if (!isWeChatInstalled(activity)) {
                ArmsUtils.makeText(activity, "微信未安装");
              } else {
                dismissDialog(activity, dialog);
                // false selects WXSceneTimeline.
                shareToWeChat(
                    activity, webPageUrl, title, description, thumbnailUrl, false);
              }
            });

    dialogView
        .findViewById(R.id.ll_copy)
        .setOnClickListener(
            view -> {
              // Uses the android.text ClipboardManager. The string "clipboard" is the value of
              // Context.CLIPBOARD_SERVICE.
              @SuppressWarnings("deprecation")
              ClipboardManager cm = (ClipboardManager) activity.getSystemService("clipboard");
              if (cm != null) {
                cm.setText(webPageUrl);
              }
              // The toast and dismissal run whether or not a clipboard manager was found.
              ArmsUtils.makeText(activity, "已复制到剪贴板");
              dismissDialog(activity, dialog);
            });

    dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissDialog(activity, dialog));
  }

  /**
   * Skips dismissal once the activity is finishing. A null dialog is also ignored.
   */
  private static void dismissDialog(Activity activity, PickerDialogBuilder dialog) {
    if (null != dialog && !activity.isFinishing()) {
      dialog.dismiss();
    }
  }

  private static void shareToWeChat(
      final Activity activity,
      final String webPageUrl,
      final String title,
      final String description,
      final String thumbnailUrl,
      final boolean isSession) {
    // loadBitmap runs on a new thread, and its result is handled on the main thread; a thumbnail
    // that cannot be had ends in the retry toast.
    Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(thumbnailUrl))
        .map(url -> WxShareUtils.loadBitmap(url))
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            bitmap -> {
              // A missing thumbnail stops the share before any WeChat API object is made.
              if (bitmap == null) {
                ArmsUtils.makeText(activity, "分享失败，请重试");
                return;
              }

              try {
                // A new API instance is created and registered on every share, before sendReq. Any
                // exception from here to the end of the try ends in the retry toast.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");

                WXWebpageObject webPageObject = new WXWebpageObject();
                webPageObject.webpageUrl = webPageUrl;

                WXMediaMessage msg = new WXMediaMessage(webPageObject);
                msg.title = title;
                msg.description = description;
                // The second argument, 32 * 1024 = 32768, is passed to WxShareUtils as the size
                // bound for the thumbnail bytes.
                msg.thumbData = WxShareUtils.bitmapToBytes(bitmap, 32 * 1024);
                // The bitmap is recycled right after its bytes are taken, so it must not be used
                // after this line.
                bitmap.recycle();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is the current time in milliseconds, written as a string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene =
                    isSession
                        ? SendMessageToWX.Req.WXSceneSession
                        : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
                // This marker is stored only when sendReq returned without throwing.
                DataHelper.setStringSF(activity, "wx_type", "wx_share");
              } catch (Exception ex) {
                ArmsUtils.makeText(activity, "分享失败，请重试");
              }
            },
            error -> ArmsUtils.makeText(activity, "分享失败，请重试"));
  }

  /**
   * Scans the installed package list, read with flags 0, for the exact name "com.tencent.mm". A
   * null list, or no match, gives false.
   */
  public static boolean isWeChatInstalled(Activity activity) {
    List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
    if (packageInfos != null) {
      for (int i = 0; i < packageInfos.size(); i++) {
        String packageName = packageInfos.get(i).packageName;
        if (packageName.equals("com.tencent.mm")) {
          return true;
        }
      }
    }
    return false;
  }
}
