/*
 * Carries the real-name verification record that both getAuthentication and submitAuthentication
 * return, as a single AuditBean on top of BaseJson. The bean's text fields use the same names that
 * submitAuthentication sends, so one bean can hold both the submitted details and the server's
 * status and id.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.io.Serializable;

//用户实名认证
public class AuthenticationModel extends BaseJson {

    /**
     * This field is null until it is set, so callers need to check it before reading the bean.
     */
    private AuditBean audit;

    public AuditBean getAudit() {
        return audit;
    }

    public void setAudit(AuditBean audit) {
        this.audit = audit;
    }

    /**
     * Implements Serializable, so every field type must stay serializable; the current fields are
     * all String or int.
     */
    public static class AuditBean implements Serializable {

        /**
         * status and id are ints and read as 0 until set. Nothing here gives meaning to any status
         * value.
         */
        private int status;
        private String fullname;
        private String mobile;
        private String id_no;
        private String id_card1;
        private String id_card2;
        private int id;
        private String createdAt;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getId_card1() {
            return id_card1;
        }

        public void setId_card1(String id_card1) {
            this.id_card1 = id_card1;
        }

        public String getId_card2() {
            return id_card2;
        }

        public void setId_card2(String id_card2) {
            this.id_card2 = id_card2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
