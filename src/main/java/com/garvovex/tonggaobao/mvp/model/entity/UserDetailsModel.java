/*
 * Gives each row of a mixed list one object: whoever binds the list reads getType to choose the
 * layout, then only the getters for that layout's fields. The type is fixed by the constructor,
 * while every other field is filled by setters afterwards. A row built without them returns null
 * for its strings and false for like.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

/**
 * One row of the user details list. type picks the row layout: 1 header (avatar, frame, name,
 * like), 2 section title (sex), 3 figures (height, weight, bwh, address), 4 intro (des), 5 one
 * image (imagePath). Only the fields of its own type are filled.
 */
public class UserDetailsModel {

    /**
     * type has no setter, so a row cannot change layout; a new object is needed instead.
     */
    private int type;
    private String userId;
    private String avatar;
    private String avatarFrame;
    private String name;
    /**
     * like is a primitive, so a header built without setLike shows as not liked.
     */
    private boolean like;
    private String sex;
    /**
     * height, weight, bwh and address are kept as text, so units and formatting are left to
     * whoever fills them.
     */
    private String height;
    private String weight;
    private String bwh;
    private String address;
    private String des;
    private String imagePath;

    public UserDetailsModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBwh() {
        return bwh;
    }

    public void setBwh(String bwh) {
        this.bwh = bwh;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
