package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Plain stand-in for the WeChat OpenSDK's SendAuth: sign-in request and its answer. */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * Only code is kept here. The SDK's Resp also carries state, lang and country.
     */
    public static class Resp extends BaseResp {
        /** the authorization code the app's server exchanges for the user */
        public String code;
    }
}
