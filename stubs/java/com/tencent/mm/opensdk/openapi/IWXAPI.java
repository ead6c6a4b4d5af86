package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Plain stand-in for the WeChat OpenSDK's IWXAPI. */
public interface IWXAPI {
    /**
     * Only these three methods are declared here. The SDK's IWXAPI also has isWXAppInstalled,
     * openWXApp, unregisterApp and more.
     */
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
