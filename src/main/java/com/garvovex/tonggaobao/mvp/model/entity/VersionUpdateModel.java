/*
 * Holds the version check reply as read-only fields. versionCode is an int, so the newer-build
 * test is a plain numeric comparison, and a reply without it leaves 0, which is never above an
 * installed build's code.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

/**
 * Reply of version/android: the newest build's versionCode (compared with the installed one),
 * its name, what changed and where its APK is.
 */
public class VersionUpdateModel extends BaseJson {

    private int versionCode;
    private String versionName;
    private String descr;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescr() {
        return descr;
    }

    public String getUrl() {
        return url;
    }
}
