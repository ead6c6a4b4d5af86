/*
 * Receives WeChat's callbacks through the OpenSDK: onCreate and onNewIntent hand the incoming
 * intent to handleIntent, which then calls onReq or onResp. onResp reads the "wx_type" preference
 * to pick the flow. On success it posts the login code or the share result as an app message; on
 * failure it shows a toast. Every path finishes the activity, so it never stays on screen.
 */
package com.garvovex.tonggaobao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面
 *
 * WeChat answers login and share requests here. "wx_type", saved by whoever sent the request, says
 * which flow the answer belongs to: a granted login goes on with its auth code ("login"/300), a
 * successful share before applying goes on with the application ("share"/400), a plain share just
 * returns.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the existing activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String wxType = DataHelper.getStringSF(this, "wx_type");
        // Only ERR_OK counts as success, so a cancel or a denial falls to the failure toasts. A
        // missing or unknown wx_type ignores the result entirely.
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if ("wx_login".equals(wxType)) {
            if (ok && resp instanceof SendAuth.Resp) {
                ArmsUtils.postMessage("login", 300, ((SendAuth.Resp) resp).code);
            } else {
                ArmsUtils.makeText(this, "登录失败");
            }
        } else if ("wx_apply_share".equals(wxType)) {
            if (ok) {
                ArmsUtils.postMessage("share", 400, "");
            } else {
                ArmsUtils.makeText(this, "分享失败，请重试");
            }
        }
        finish();
    }
}
