/*
 * Exercises WebActivity and its share sheet. openShareSheet opens the about-us page from the test
 * server with the share icon on, checks how the WebView is set up, delivers a page title, taps the
 * icon and returns the popup. The url field remembers that address for the copy check. The tests
 * then tap sheet entries. Without WeChat installed they check the toasts, the clipboard and that
 * the sheet stays open. With WeChat they check that "wx_type" is set and that WXEntryActivity is
 * started. Offline, they check that the share still reports a failure.
 */
package com.garvovex.tonggaobao.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.wxapi.WXEntryActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 the web page, J14 its share sheet (WeChat chat / Moments, copy, cancel). */
public class WebShareTest extends AppTestBase {

    /**
     * Set by openShareSheet and read later to check that the copied link is exactly the loaded
     * page.
     */
    private String url;

    private PopupWindow openShareSheet() {
        url = server.url() + "/h5/aboutUs";
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", url)
                .putExtra("is_show_right_image", true).putExtra("right_image_share", true);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The app's marker is appended to the default user agent, with a space on both sides.
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" apptgb/1.0 "));
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The title is handed over the way the WebView would report it, before the sheet is
        // opened.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "关于我们 - 魔豆圈");
        View shareIcon = web.findViewById(R.id.rl_toolbar_icon);
        assertEquals(View.VISIBLE, shareIcon.getVisibility());
        shareIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private void click(PopupWindow sheet, int id) {
        sheet.getContentView().findViewById(id).performClick();
        // Sheet actions may dismiss the sheet or show a toast after a delay, so the clock is
        // advanced one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void webPageLoadsItsUrlAndOffersTheShareSheet() {
        PopupWindow sheet = openShareSheet();
        click(sheet, R.id.tv_cancel);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareBeforeTheTitleOrWithoutTheThumbnailStillAnswers() {
        installWeChat();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("url", server.url() + "/h5/aboutUs").putExtra("is_show_right_image", true)
                .putExtra("right_image_share", true)).setup().get();
        web.findViewById(R.id.rl_toolbar_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());

        // Offline, the thumbnail download fails. With no title ever received, the share must still
        // end with a failure toast.
        goOffline();
        click(sheet, R.id.ll_wx_session);
        // The failure is reported from asynchronous work, so the test waits for the toast instead
        // of reading it at once.
        awaitUntil(() -> "分享失败，请重试".equals(toast()));
        assertEquals("分享失败，请重试", toast());
    }

    @Test
    public void shareSheetSendsToWeChatOrCopiesTheLink() {
        PopupWindow sheet = openShareSheet();
        click(sheet, R.id.ll_wx_timeline);
        assertEquals("微信未安装", toast());
        // Without WeChat the sheet stays open, so the copy entry can be tapped on the same popup.
        assertTrue(sheet.isShowing());

        click(sheet, R.id.ll_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());

        installWeChat();
        sheet = openShareSheet();
        // Neither the timeline tap without WeChat nor the copy wrote "wx_type". Only a share that
        // reaches WeChat does.
        assertNull(DataHelper.getStringSF(app, "wx_type"));
        click(sheet, R.id.ll_wx_session);
        settle();
        assertFalse(sheet.isShowing());
        assertEquals("wx_share", DataHelper.getStringSF(app, "wx_type"));
        assertEquals(WXEntryActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }
}
