/*
 * Carries an int sub, which defaults to 0 when never set, and a String wxid, which defaults to
 * null.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

public class LookWxIdModel extends BaseJson {

    private int sub;
    private String wxid;

    public int getSub() {
        return sub;
    }

    public String getWxid() {
        return wxid;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }
}
