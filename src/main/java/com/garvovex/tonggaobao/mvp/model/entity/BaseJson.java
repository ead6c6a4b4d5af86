/*
 * Shared base of the response entities below, giving each the same status check.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.io.Serializable;

/**
 * Envelope of every server reply: errcode 0 means success, errmsg says why not.
 */
public class BaseJson implements Serializable {

    private String errcode;
    private String errmsg;

    /**
     * The literal is the receiver of equals, so a null errcode yields false instead of throwing.
     */
    public boolean isSuccess() {
        return "0".equals(errcode);
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
