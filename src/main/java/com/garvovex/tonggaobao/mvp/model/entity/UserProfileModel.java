/*
 * Holds a profile response in three parts: a top-level like string, a nested BaseInfoBean with
 * personal and account details, and a nested ResumeBean with intro text, video and media. Each
 * field is a plain reference with a getter and setter and no checks or defaults. Any part left
 * unset reads back as null, including the two nested beans, so callers must null-check at each
 * level before reading through them.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

public class UserProfileModel extends BaseJson {

    /**
     * Null until set, so getBaseInfo().getNickname() throws NullPointerException when the profile
     * came without base info.
     */
    private BaseInfoBean baseInfo;
    /**
     * Kept as raw text with no parsing here, so callers must interpret its values and handle null.
     */
    private String like;
    private ResumeBean resume;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public String getLike() {
        return like;
    }

    /**
     * Returns the stored bean itself, so setter calls made on it by one caller are seen by every
     * holder of this profile.
     */
    public ResumeBean getResume() {
        return resume;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setResume(ResumeBean resume) {
        this.resume = resume;
    }

    /**
     * All sixteen fields are Strings, including height, weight and birthday, so any numeric or
     * date use needs parsing by the caller, which fails on empty or malformed text, for example
     * Integer.parseInt("") throwing NumberFormatException.
     */
    public static class BaseInfoBean {

        private String nickname;
        private String mobile;
        private String fullname;
        private String birthday;
        private String shoe;
        private String region;
        private String height;
        private String openid;
        private String weight;
        private String bwh;
        private String motto;
        private String wxid;
        private String avatar;
        private String avatarFrame;
        /**
         * Stored independently of ResumeBean's own id; nothing in this class links or compares the
         * two values.
         */
        private String id;
        private String gender;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFullname() {
            return fullname;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getShoe() {
            return shoe;
        }

        public String getRegion() {
            return region;
        }

        public String getHeight() {
            return height;
        }

        public String getOpenid() {
            return openid;
        }

        public String getWeight() {
            return weight;
        }

        public String getBwh() {
            return bwh;
        }

        public String getMotto() {
            return motto;
        }

        public String getWxid() {
            return wxid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public String getId() {
            return id;
        }

        public String getGender() {
            return gender;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setShoe(String shoe) {
            this.shoe = shoe;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setBwh(String bwh) {
            this.bwh = bwh;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public void setWxid(String wxid) {
            this.wxid = wxid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }

    /**
     * Like BaseInfoBean, every field except media is a String, so sort, weight and updateTs must
     * be parsed before they can be ordered or compared numerically.
     */
    public static class ResumeBean {

        private String sort;
        private String video;
        /**
         * Text order is not numeric order: "9" sorts after "10" as a string, so parse before
         * comparing.
         */
        private String updateTs;
        private String id;
        private String weight;
        private String intro;
        /**
         * Two levels of lists whose inner entries are Strings; either level may be null or empty,
         * so reading media.get(0).get(0) needs a non-null outer list with at least one element and
         * a non-null first inner list that is also non-empty.
         */
        private List<List<String>> media;

        public String getSort() {
            return sort;
        }

        public String getVideo() {
            return video;
        }

        public String getUpdateTs() {
            return updateTs;
        }

        public String getId() {
            return id;
        }

        public String getWeight() {
            return weight;
        }

        public String getIntro() {
            return intro;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing entries through the result
         * changes this bean for every other reader.
         */
        public List<List<String>> getMedia() {
            return media;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setUpdateTs(String updateTs) {
            this.updateTs = updateTs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through this bean.
         */
        public void setMedia(List<List<String>> media) {
            this.media = media;
        }
    }
}
