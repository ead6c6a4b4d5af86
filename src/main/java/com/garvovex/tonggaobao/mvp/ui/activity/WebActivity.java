/*
 * Shows a web page in a WebView, taking its address from the "url" extra, and shares it when a
 * toolbar event arrives. initData reads the address before initWebView loads it. The title the
 * page reports is kept for sharing. Closing the points page that MainActivity opens posts an event
 * for the home page.
 */
package com.garvovex.tonggaobao.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.app.utils.ShareDialogHelper;
import com.garvovex.tonggaobao.di.WebComponentImpl;
import com.garvovex.tonggaobao.di.provider.WebModule;
import com.garvovex.tonggaobao.mvp.contract3.BaseContract;
import com.garvovex.tonggaobao.mvp.presenter.WebPresenter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

import org.simple.eventbus.Subscriber;

public class WebActivity extends BaseActivity<WebPresenter> implements BaseContract.BaseView {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.view)
    View view;
    /**
     * Stays null when the "url" extra is absent.
     */
    private String url;
    private Dialog loadingDialog;
    /**
     * Default title, used until the page reports its own.
     */
    private String title = "魔豆圈";

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this same WebView; returning true tells the WebView the
                // navigation has been handled here.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The parameter `title` hides the field of the same name. An empty title is
                // replaced with the default, then stored through WebActivity.this.title.
                if (TextUtils.isEmpty(title)) {
                    title = "魔豆圈";
                }
                WebActivity.this.title = title;
            }
        });
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Keeps the system user agent and appends " apptgb/" plus the app's version name, with a
        // trailing space.
        webSettings.setUserAgentString(userAgent + " apptgb/" + DeviceUtils.getVersionName(mActivity) + " ");
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //混合加载https和http
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        /* 绑定JS接口（JsBridgeApp）与 前端页面进行交互*/
        webView.addJavascriptInterface(this, "JsBridgeApp");
        webView.loadUrl(url);
    }

    @Subscriber(tag = "tool_bar_right_image")
    private void receiveToolBarRightClick(Message message) {
        // Shares only when what is 3. The title is split on " - ": "Spring Casting - Shanghai"
        // gives share title "Spring Casting" and content "Shanghai". With more segments, only the
        // first two are used; with no separator, the whole title goes with the default content.
        if (3 == message.what) {
            String shareTitle = title;
            String content = "魔豆圈";

            if (title.contains(" - ")) {
                shareTitle = title.split(" - ")[0];
                content = title.split(" - ")[1];
            }
            ShareDialogHelper.show(mActivity, view, url, shareTitle, content, "http://cdn.app.example/logo.png");
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WebComponentImpl.builder().appComponent(appComponent).webModule(new WebModule(this)).build().inject(this);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mExtras != null && mExtras.containsKey("url")) {
            url = mExtras.getString("url");
        }
        initWebView();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    protected void onDestroy() {
        // Matches the points page that MainActivity opens. Closing it posts 204 under "home_page".
        if (!TextUtils.isEmpty(url) && url.contains("h5/jifen?token")) {
            ArmsUtils.postMessage("home_page", 204, "");
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page reloads every time the activity pauses, for example when another screen covers
        // it.
        webView.reload();
    }
}
