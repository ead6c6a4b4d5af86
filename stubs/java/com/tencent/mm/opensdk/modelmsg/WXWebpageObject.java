package com.tencent.mm.opensdk.modelmsg;

/** Plain stand-in for the WeChat OpenSDK's WXWebpageObject: a shared link. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
