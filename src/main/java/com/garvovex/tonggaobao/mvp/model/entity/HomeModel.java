/*
 * Models one item of the home page list. The constructor fixes a type from the constants BANNER to
 * NOTICE, and the item fills the field group that goes with that type. The fields are grouped by
 * prefix, under labels that line up with the constants: banners, userBeans, then the c_, a_ and n_
 * fields. Fields of other groups stay null, or false for n_protect. Unlike the response entities
 * it does not extend BaseJson, and its only constructor takes the type.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

public class HomeModel {//首页分类数据类

    /**
     * The constants run from 1 to 5 with no 0, so an int left at its default never equals any of
     * them.
     */
    public static final int BANNER = 1;
    public static final int MODEL = 2;
    public static final int CASE = 3;
    public static final int ALMANAC = 4;
    public static final int NOTICE = 5;


    /**
     * Every item starts with an explicit type, but nothing checks that the value is one of the
     * five constants.
     */
    public HomeModel(int type) {
        this.type = type;
    }

    private int type ;

    public int getType() {
        return type;
    }

    /**
     * Changing type does not clear the fields of the previous kind, so a reused item can carry
     * stale values.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * One item holds the whole list, so a row of several banners is a single HomeModel.
     */
    private List<BannerBean> banners;//banner

    /**
     * As with banners, one item holds every user in the row rather than one item per user.
     */
    private List<UserBean> userBeans;//模特

    private String c_id;//案例
    private String c_thumb;
    private String c_title;
    private String c_company;
    private String c_link;

    private String a_day;//黄历
    private String a_year;
    private String a_month;
    private String a_good;
    private String a_bad;

    /**
     * This is a boolean, so it reads false until set, while the String fields around it read null.
     */
    private boolean n_protect;//通告
    private String n_id;
    private String n_status;
    private String n_price;
    private String n_title;
    private String n_type;
    private String n_organizer;//主办方
    private String n_city;//城市
    private String n_unit;


    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }


    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_thumb() {
        return c_thumb;
    }

    public void setC_thumb(String c_thumb) {
        this.c_thumb = c_thumb;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getC_company() {
        return c_company;
    }

    public void setC_company(String c_company) {
        this.c_company = c_company;
    }

    public String getC_link() {
        return c_link;
    }

    public void setC_link(String c_link) {
        this.c_link = c_link;
    }

    public List<UserBean> getUserBeans() {
        return userBeans;
    }

    public void setUserBeans(List<UserBean> userBeans) {
        this.userBeans = userBeans;
    }

    public String getA_day() {
        return a_day;
    }

    public void setA_day(String a_day) {
        this.a_day = a_day;
    }

    public String getA_year() {
        return a_year;
    }

    public void setA_year(String a_year) {
        this.a_year = a_year;
    }

    public String getA_month() {
        return a_month;
    }

    public void setA_month(String a_month) {
        this.a_month = a_month;
    }

    public String getA_good() {
        return a_good;
    }

    public void setA_good(String a_good) {
        this.a_good = a_good;
    }

    public String getA_bad() {
        return a_bad;
    }

    public void setA_bad(String a_bad) {
        this.a_bad = a_bad;
    }

    public boolean isN_protect() {
        return n_protect;
    }

    public void setN_protect(boolean n_protect) {
        this.n_protect = n_protect;
    }

    public String getN_id() {
        return n_id;
    }

    public void setN_id(String n_id) {
        this.n_id = n_id;
    }

    public String getN_status() {
        return n_status;
    }

    public void setN_status(String n_status) {
        this.n_status = n_status;
    }

    public String getN_price() {
        return n_price;
    }

    public void setN_price(String n_price) {
        this.n_price = n_price;
    }

    public String getN_title() {
        return n_title;
    }

    public void setN_title(String n_title) {
        this.n_title = n_title;
    }

    public String getN_type() {
        return n_type;
    }

    public void setN_type(String n_type) {
        this.n_type = n_type;
    }

    public String getN_organizer() {
        return n_organizer;
    }

    public void setN_organizer(String n_organizer) {
        this.n_organizer = n_organizer;
    }

    public String getN_city() {
        return n_city;
    }

    public void setN_city(String n_city) {
        this.n_city = n_city;
    }

    public String getN_unit() {
        return n_unit;
    }

    public void setN_unit(String n_unit) {
        this.n_unit = n_unit;
    }

    /**
     * Plain holder for one banner entry. Unlike the nested beans in the other entities it is not
     * Serializable, so Java serialization of it would fail.
     */
    public static class BannerBean {

        private String b_id;
        private String b_thumb;
        private String b_link;

        public String getB_id() {
            return b_id;
        }

        public void setB_id(String b_id) {
            this.b_id = b_id;
        }

        public String getB_thumb() {
            return b_thumb;
        }

        public void setB_thumb(String b_thumb) {
            this.b_thumb = b_thumb;
        }

        public String getB_link() {
            return b_link;
        }

        public void setB_link(String b_link) {
            this.b_link = b_link;
        }
    }

    /**
     * One user within a MODEL item. Like BannerBean it is not Serializable, and all four of its
     * fields are Strings.
     */
    public static class UserBean {

        private String u_id;
        private String u_avatar;
        private String u_name;
        private String u_avatar_frame;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getU_avatar() {
            return u_avatar;
        }

        public void setU_avatar(String u_avatar) {
            this.u_avatar = u_avatar;
        }

        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public String getU_avatar_frame() {
            return u_avatar_frame;
        }

        public void setU_avatar_frame(String u_avatar_frame) {
            this.u_avatar_frame = u_avatar_frame;
        }
    }
}
