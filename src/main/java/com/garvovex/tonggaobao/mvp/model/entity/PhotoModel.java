/*
 * Holds two single strings and one flat list of strings, stored and returned without changes.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

public class PhotoModel extends BaseJson {

    private String avatar;
    private String image;
    /**
     * Returned as the same list reference that was set; it may be null or empty.
     */
    private List<String> media;

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }
}
