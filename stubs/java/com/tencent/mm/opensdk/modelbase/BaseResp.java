package com.tencent.mm.opensdk.modelbase;

/** Plain stand-in for the WeChat OpenSDK's BaseResp: WeChat's answer to a request. */
public abstract class BaseResp {

    public interface ErrCode {
        /**
         * Only ERR_OK is named here. The SDK's ErrCode also names the failure codes, such as user
         * cancel and auth denied.
         */
        int ERR_OK = 0;
    }

    public int errCode;
    public String transaction;
}
