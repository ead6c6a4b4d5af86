/*
 * Pairs a label with a video path or URL, set once in the constructor and only read afterwards.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

/**
 * One playable source of the video player: a label and the video's path or URL.
 */
public class SwitchVideoModel {

    private String name;
    private String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
