/*
 * A download mission that carries an image string along with the base mission it copies, so
 * ImageTable can store that string and restore it.
 */
package com.garvovex.tonggaobao.app;

import zlc.season.rxdownload3.core.Mission;

/**
 * @describe 下载图片mission
 */

public class ImageMission extends Mission {
    // Extra properties

    private String img = "";
    private String note = "";

    /**
     * 父类赋值给子类
     */
    public ImageMission(Mission mission, String extra) {
        super(mission);
        this.img = extra;
    }

    public String getImg() {
        return img;
    }
}
