/*
 * Bundles three independent collections: a String-to-String map, a list of ListBean entries and a
 * map from String keys to lists of UsersBean. Nothing here joins them, checks that keys match or
 * copies anything. Any lookup from one into another is left to the caller, and a missing key reads
 * as null from a standard Map.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

public class ModelListModel extends BaseJson {

    /**
     * Values are plain Strings, so any flag or count stored here needs parsing by the caller.
     */
    private Map<String, String> likes;
    private List<ListBean> list;
    private Map<String, List<UsersBean>> users;

    public Map<String, String> getLikes() {
        return likes;
    }

    public List<ListBean> getList() {
        return list;
    }

    public Map<String, List<UsersBean>> getUsers() {
        return users;
    }

    public void setLikes(Map<String, String> likes) {
        this.likes = likes;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setUsers(Map<String, List<UsersBean>> users) {
        this.users = users;
    }

    public static class ListBean {

        private String id;
        private String intro;
        /**
         * A flat list of Strings, unlike the List<List<String>> media in InterviewDataModel and
         * UserModel, so code shared between them cannot treat both shapes the same way.
         */
        private List<String> media;
        private String video;

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public List<String> getMedia() {
            return media;
        }

        public String getVideo() {
            return video;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setMedia(List<String> media) {
            this.media = media;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    /**
     * Mostly Strings, but avatarFrame is typed Object below.
     */
    public static class UsersBean {

        private String nickname;
        private String avatar;
        /**
         * Typed Object, so it may hold a String, a map, a list or null. Callers need an instanceof
         * check before casting, or a ClassCastException follows.
         */
        private Object avatarFrame;
        private String bwh;
        private String height;
        private String weight;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public Object getAvatarFrame() {
            return avatarFrame;
        }

        public String getBwh() {
            return bwh;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrame(Object avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public void setBwh(String bwh) {
            this.bwh = bwh;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
