/*
 * Response entity for login, layered on BaseJson for its status check.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

/**
 * Reply of login/android: the session token, whether the user is new, and the two fees
 * (service %, channel %) the apply page reads back from "[a, b]".
 */
public class LoginModel extends BaseJson {

    private UserInfoBean userInfo;
    /**
     * Kept as a String, not a boolean, so comparisons must use the server's literal value.
     */
    private String isNew;
    /**
     * Holds strings, so each fee needs parsing before arithmetic.
     */
    private List<String> fee;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getIsNew() {
        return isNew;
    }

    public List<String> getFee() {
        return fee;
    }

    public static class UserInfoBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
