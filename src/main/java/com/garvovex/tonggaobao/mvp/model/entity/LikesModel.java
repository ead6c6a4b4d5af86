/*
 * Holds a list of id/uid pairs and a map from String keys to lists of UsersBean. The two are
 * stored separately, and nothing here links a ListBean to a map entry. Getters return the stored
 * list and map themselves.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

public class LikesModel extends BaseJson {

    private List<ListBean> list;
    /**
     * Each key maps to a list, not one UsersBean. For a standard Map, get on an absent key returns
     * null rather than an empty list, so callers must check before indexing.
     */
    private Map<String, List<UsersBean>> users;

    public List<ListBean> getList() {
        return list;
    }

    public Map<String, List<UsersBean>> getUsers() {
        return users;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setUsers(Map<String, List<UsersBean>> users) {
        this.users = users;
    }

    /**
     * Only two String fields, with no uniqueness enforced: duplicate ids or uids in the list are
     * kept as they are.
     */
    public static class ListBean {

        private String id;
        private String uid;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Five String fields and no id of its own; entries are told apart only by the map key they sit
     * under in users.
     */
    public static class UsersBean {

        private String nickname;
        private String bwh;
        private String height;
        private String weight;
        private String avatar;

        public String getNickname() {
            return nickname;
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

        public String getAvatar() {
            return avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
