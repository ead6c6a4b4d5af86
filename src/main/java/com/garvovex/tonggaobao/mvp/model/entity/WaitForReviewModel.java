/*
 * Holds a review response as top-level employer, title and viewNum strings plus three collections.
 * The list collection holds ListBean rows, each with a uid, jobId, money amounts and a status. The
 * jobs collection holds JobsBean entries with name, price, num and unit, and users maps String
 * keys to lists of UsersBean profiles. Every field is a plain reference with a getter and setter
 * and no validation or cross-checks. Unset fields read back as null, including each collection.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

public class WaitForReviewModel extends BaseJson {

    private String employer;
    /**
     * A String, so a count such as "120" must be parsed before arithmetic or numeric sorting.
     */
    private String viewNum;
    private String title;
    /**
     * Keys are plain Strings that nothing in this class ties to any other field. Map.get returns
     * null for a missing key, and a present key may still map to an empty list, so check both
     * cases.
     */
    private Map<String, List<UsersBean>> users;
    /**
     * Nothing here enforces that a row's jobId matches any id in jobs, or that its uid appears in
     * users.
     */
    private List<ListBean> list;
    private List<JobsBean> jobs;

    public String getEmployer() {
        return employer;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live map, so changes made through it affect every holder of this object.
     */
    public Map<String, List<UsersBean>> getUsers() {
        return users;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsers(Map<String, List<UsersBean>> users) {
        this.users = users;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setJobs(List<JobsBean> jobs) {
        this.jobs = jobs;
    }


    /**
     * Field values arrive as text, with no format checks on mobile, height, weight or bwh.
     */
    public static class UsersBean {

        private String fullname;
        private String nickname;
        private String mobile;
        private String avatar;
        private String weight;
        private String height;
        private String bwh;

        public String getFullname() {
            return fullname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public String getBwh() {
            return bwh;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setBwh(String bwh) {
            this.bwh = bwh;
        }
    }

    public static class ListBean {

        /**
         * status and statusName are stored separately, and nothing keeps them consistent with each
         * other.
         */
        private String status;
        private String uid;
        private String id;
        /**
         * Both amounts are Strings; summing them needs parsing first, for example new
         * BigDecimal("12.50").add(new BigDecimal("7.50")) giving 20.00, and an empty or null value
         * makes that parse throw.
         */
        private String drawMoney;
        private String payMoney;
        private String jobId;
        private String judgeUid;
        private String statusName;

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getId() {
            return id;
        }

        public String getDrawMoney() {
            return drawMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getJobId() {
            return jobId;
        }

        public String getJudgeUid() {
            return judgeUid;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDrawMoney(String drawMoney) {
            this.drawMoney = drawMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setJudgeUid(String judgeUid) {
            this.judgeUid = judgeUid;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }

    /**
     * price and num are Strings, so a total such as price "30" times num "2" is 60 only after both
     * are parsed. unit is free text that is not checked here.
     */
    public static class JobsBean {

        private String price;
        private String name;
        private String num;
        private String unit;
        private String id;

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }

        public String getId() {
            return id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
