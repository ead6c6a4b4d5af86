/*
 * Response entity for one page of fans: list gives the order and relation ids, and each row's uid
 * looks up that fan's profile in users.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

/**
 * One page of my/fans: the fan relations, and each fan's profile keyed by uid.
 */
public class FansModel extends BaseJson {

    private List<ListBean> list;
    /**
     * Each uid maps to a List of UsersBean rather than a single object, so a reader must pick an
     * element and handle an empty or missing list.
     */
    private Map<String, List<UsersBean>> users;

    public List<ListBean> getList() {
        return list;
    }

    public Map<String, List<UsersBean>> getUsers() {
        return users;
    }

    /**
     * id is the relation id (the paging cursor); uid is the fan, the key into users.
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
    }

    public static class UsersBean {
        private String nickname;
        private String region;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getRegion() {
            return region;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
