package com.tencent.mm.opensdk.modelmsg;

/** Plain stand-in for the WeChat OpenSDK's WXMediaMessage: what a share shows. */
public class WXMediaMessage {

    /** the shared object: a web page or an image */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    /**
     * Thumbnail size is not checked here. The SDK refuses to send a message whose thumbData is
     * over 32 KB.
     */
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
