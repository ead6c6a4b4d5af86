/*
 * Holds two nested parts, a ResumeBean and a UserInfoBean, both Serializable and both stored and
 * returned by reference. The nested classes carry only Strings and nested String lists. Either
 * part may be null independently of the other.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserModel extends BaseJson {
    /**
     * Explicit serialization version for this class. Keeping it fixed means only the declared
     * value, not the field layout, is compared when reading back a serialized UserModel.
     */
    private static final long serialVersionUID = 1L;

    private ResumeBean resume;
    private UserInfoBean userInfo;

    public ResumeBean getResume() {
        return resume;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setResume(ResumeBean resume) {
        this.resume = resume;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Implements Serializable without declaring its own serialVersionUID, so the JVM derives one
     * from the class shape; adding or removing a field makes instances written earlier fail to
     * load. Every field is a String or List, and writing succeeds only if the actual List objects
     * are themselves serializable.
     */
    public static class ResumeBean implements Serializable {

        private String id;
        private String intro;
        private String video;
        private String weight;
        private String sort;
        /**
         * A String, not a number or date; comparing two values is lexical unless they are parsed
         * first.
         */
        private String updateTs;
        /**
         * A list of lists, like InterviewDataModel.ResumeBean.media; media.get(0) is itself a
         * List<String> and may be empty.
         */
        private List<List<String>> media;

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getVideo() {
            return video;
        }

        public String getWeight() {
            return weight;
        }

        public String getSort() {
            return sort;
        }

        public String getUpdateTs() {
            return updateTs;
        }

        public List<List<String>> getMedia() {
            return media;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUpdateTs(String updateTs) {
            this.updateTs = updateTs;
        }

        public void setMedia(List<List<String>> media) {
            this.media = media;
        }
    }

    /**
     * Sixteen String fields, all Serializable as Strings. It has no serialVersionUID of its own,
     * so any field change alters the derived one.
     */
    public static class UserInfoBean implements Serializable {

        private String id;
        private String gender;
        private String avatar;
        private String avatarFrame;
        private String nickname;
        private String fullname;
        private String mobile;
        /**
         * Stored as a String with no format check, so parsing into a date is left to the caller.
         */
        private String birthday;
        private String height;
        private String weight;
        private String bwh;
        private String shoe;
        private String openid;
        private String region;
        private String motto;
        private String wxid;

        public String getId() {
            return id;
        }

        public String getGender() {
            return gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFullname() {
            return fullname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBwh() {
            return bwh;
        }

        public String getShoe() {
            return shoe;
        }

        public String getOpenid() {
            return openid;
        }

        public String getRegion() {
            return region;
        }

        public String getMotto() {
            return motto;
        }

        public String getWxid() {
            return wxid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setBwh(String bwh) {
            this.bwh = bwh;
        }

        public void setShoe(String shoe) {
            this.shoe = shoe;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public void setWxid(String wxid) {
            this.wxid = wxid;
        }
    }
}
