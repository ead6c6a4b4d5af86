/*
 * Pairs a list of ListBean entries with a map from String keys to lists of UserBean. It is shaped
 * like ModelListModel, except that ids, height and weight are ints here. The two collections are
 * stored independently, and getters return them directly.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

public class RecommendModel extends BaseJson {

    private List<ListBean> list;
    private Map<String, List<UserBean>> users;

    public List<ListBean> getList() {
        return list;
    }

    public Map<String, List<UserBean>> getUsers() {
        return users;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setUsers(Map<String, List<UserBean>> users) {
        this.users = users;
    }

    public static class ListBean {

        /**
         * An int, unlike the String ids in the other models. A missing value reads as 0, and
         * comparing it with a String id needs String.valueOf or Integer.parseInt first.
         */
        private int id;
        private String intro;
        private List<String> media;
        private String video;

        public int getId() {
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

        public void setId(int id) {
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
     * Named UserBean, singular, unlike the UsersBean classes elsewhere; its height and weight are
     * ints rather than Strings.
     */
    public static class UserBean {

        private String nickname;
        private String avatar;
        private String bwh;
        /**
         * Primitive ints default to 0, so 0 also means never set. For example, a UserBean created
         * without setHeight reports getHeight() == 0.
         */
        private int height;
        private int weight;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBwh() {
            return bwh;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBwh(String bwh) {
            this.bwh = bwh;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
