package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.UUID;

/**
 * Plain stand-in for the WeChat OpenSDK's WXAPIFactory and the WeChat app behind it. A request is
 * answered the way WeChat answers: by starting the app's own {@code <package>.wxapi.WXEntryActivity}
 * with the answer in the intent, which {@link IWXAPI#handleIntent} hands to the handler. It answers
 * only where the device has the WeChat app (package com.tencent.mm); elsewhere a request is refused
 * and nothing happens. A sign-in is granted with the code in the system property
 * "standin.wechat.code" (else a new one) and a share succeeds, unless the system property
 * "standin.wechat.errcode" gives the error code WeChat answers with instead (a refusal, a cancel).
 */
public class WXAPIFactory {

    private static final String EXTRA_TYPE = "standin.wechat.type";
    private static final String EXTRA_CODE = "standin.wechat.code";
    private static final String EXTRA_TRANSACTION = "standin.wechat.transaction";
    private static final String EXTRA_ERRCODE = "standin.wechat.errcode";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String TYPE_AUTH = "auth";
    private static final String TYPE_SHARE = "share";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here. The SDK keeps the app id and checks the
        // WeChat app's signature when asked.
        return new StandInApi(context.getApplicationContext());
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here, and nothing is sent. The SDK registers the app id with the WeChat
            // app.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            int errCode = Integer.parseInt(System.getProperty("standin.wechat.errcode", "" + BaseResp.ErrCode.ERR_OK));
            Intent answer = new Intent()
                    .setComponent(new ComponentName(context, context.getPackageName() + ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TRANSACTION, req.transaction)
                    .putExtra(EXTRA_ERRCODE, errCode);
            if (req instanceof SendAuth.Req) {
                String code = System.getProperty("standin.wechat.code");
                answer.putExtra(EXTRA_TYPE, TYPE_AUTH);
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    answer.putExtra(EXTRA_CODE, code != null ? code : UUID.randomUUID().toString().replace("-", ""));
                }
            } else if (req instanceof SendMessageToWX.Req) {
                answer.putExtra(EXTRA_TYPE, TYPE_SHARE);
            } else {
                // Any other request type is refused here. The SDK sends many more kinds of
                // request.
                return false;
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
            BaseResp resp;
            if (TYPE_AUTH.equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else if (TYPE_SHARE.equals(type)) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
