/*
 * Holds one response as plain nested data: an AlmanacBean plus four lists of BannersBean,
 * ListBean, ModelsBean and CasesBean, each element its own static nested type. Nothing here
 * computes, checks or converts anything. Every setter stores exactly the reference it is given,
 * and every getter hands that same reference back. Callers therefore share, and can mutate, the
 * lists held here. A field that was never set stays null, or false for a boolean, so readers must
 * null-check before they dereference or iterate.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

/**
 * Extends BaseJson, so whatever fields and behaviour BaseJson declares come with every instance;
 * only the five fields below are added at this level.
 */
public class HomePageModel extends BaseJson {

    /**
     * A single nested object rather than a list; it stays null until setAlmanac is called, so
     * getAlmanac().getToday() throws NullPointerException when it was never filled.
     */
    private AlmanacBean almanac;
    /**
     * Each list is independent: any one may be null while the others are filled, and a null list
     * is distinct from an empty one, so loops over getBanners() need their own null check.
     */
    private List<BannersBean> banners;
    /**
     * Element type is the nested ListBean below, not the ListBean types of LikesModel,
     * ModelListModel or RecommendModel; those are separate classes with different fields and
     * cannot be mixed in one list.
     */
    private List<ListBean> list;
    private List<ModelsBean> models;
    private List<CasesBean> cases;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this model too.
     */
    public AlmanacBean getAlmanac() {
        return almanac;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public List<CasesBean> getCases() {
        return cases;
    }

    /**
     * No null check or copy: passing null clears the field, and later changes to the passed object
     * are visible through getAlmanac.
     */
    public void setAlmanac(AlmanacBean almanac) {
        this.almanac = almanac;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    public void setCases(List<CasesBean> cases) {
        this.cases = cases;
    }

    /**
     * Groups one TodayBean, three plain strings and two lists. Like the outer class, it only
     * stores and returns references.
     */
    public static class AlmanacBean {

        /**
         * Stays null if never set, which is separate from the lists below being null or empty.
         */
        private TodayBean today;
        private String stars;
        private String direction;
        private String drinks;
        /**
         * goodList and badList use two distinct element types, GoodListBean and BadListBean, even
         * though both carry the same four fields. A method that takes a List<GoodListBean> will
         * not accept getBadList(), so each list needs its own handling.
         */
        private List<GoodListBean> goodList;
        private List<BadListBean> badList;

        public TodayBean getToday() {
            return today;
        }

        public String getStars() {
            return stars;
        }

        public String getDirection() {
            return direction;
        }

        public String getDrinks() {
            return drinks;
        }

        public List<GoodListBean> getGoodList() {
            return goodList;
        }

        public List<BadListBean> getBadList() {
            return badList;
        }

        public void setToday(TodayBean today) {
            this.today = today;
        }

        public void setStars(String stars) {
            this.stars = stars;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setDrinks(String drinks) {
            this.drinks = drinks;
        }

        public void setGoodList(List<GoodListBean> goodList) {
            this.goodList = goodList;
        }

        public void setBadList(List<BadListBean> badList) {
            this.badList = badList;
        }

        /**
         * Seventeen fields: fifteen Strings and two booleans. The Strings are stored as given,
         * with no date parsing or formatting done here.
         */
        public static class TodayBean {

            private String gzMonth;
            private String gzDay;
            /**
             * Accessors capitalise only the first letter of the field name, so cMonth is read with
             * getCMonth and written with setCMonth; the other single-letter-prefixed fields follow
             * the same pattern.
             */
            private String cMonth;
            private String nWeek;
            /**
             * A primitive boolean, so it defaults to false and never holds null. If the value was
             * never set, it reads the same as an explicit false.
             */
            private boolean isToday;
            private String cYear;
            private String animal;
            private String gzYear;
            private String lMonth;
            private String cDay;
            private String ncWeek;
            private String iDayCn;
            private String iMonthCn;
            private String lYear;
            /**
             * Same default as isToday: false both when set to false and when never set at all.
             */
            private boolean isLeap;
            private String astro;
            private String term;

            public String getGzMonth() {
                return gzMonth;
            }

            public String getGzDay() {
                return gzDay;
            }

            public String getCMonth() {
                return cMonth;
            }

            public String getNWeek() {
                return nWeek;
            }

            /**
             * The getter for isToday is named isIsToday and the setter setIsToday; code that reads
             * or writes this flag by accessor name must use these exact names.
             */
            public boolean isIsToday() {
                return isToday;
            }

            public String getCYear() {
                return cYear;
            }

            public String getAnimal() {
                return animal;
            }

            public String getGzYear() {
                return gzYear;
            }

            public String getLMonth() {
                return lMonth;
            }

            public String getCDay() {
                return cDay;
            }

            public String getNcWeek() {
                return ncWeek;
            }

            public String getIDayCn() {
                return iDayCn;
            }

            public String getIMonthCn() {
                return iMonthCn;
            }

            public String getLYear() {
                return lYear;
            }

            /**
             * Paired with setIsLeap below; the doubled "Is" is the name callers use.
             */
            public boolean isIsLeap() {
                return isLeap;
            }

            public String getAstro() {
                return astro;
            }

            public String getTerm() {
                return term;
            }

            public void setGzMonth(String gzMonth) {
                this.gzMonth = gzMonth;
            }

            public void setGzDay(String gzDay) {
                this.gzDay = gzDay;
            }

            public void setCMonth(String cMonth) {
                this.cMonth = cMonth;
            }

            public void setNWeek(String nWeek) {
                this.nWeek = nWeek;
            }

            public void setIsToday(boolean isToday) {
                this.isToday = isToday;
            }

            public void setCYear(String cYear) {
                this.cYear = cYear;
            }

            public void setAnimal(String animal) {
                this.animal = animal;
            }

            public void setGzYear(String gzYear) {
                this.gzYear = gzYear;
            }

            public void setLMonth(String lMonth) {
                this.lMonth = lMonth;
            }

            public void setCDay(String cDay) {
                this.cDay = cDay;
            }

            public void setNcWeek(String ncWeek) {
                this.ncWeek = ncWeek;
            }

            public void setIDayCn(String iDayCn) {
                this.iDayCn = iDayCn;
            }

            public void setIMonthCn(String iMonthCn) {
                this.iMonthCn = iMonthCn;
            }

            public void setLYear(String lYear) {
                this.lYear = lYear;
            }

            public void setIsLeap(boolean isLeap) {
                this.isLeap = isLeap;
            }

            public void setAstro(String astro) {
                this.astro = astro;
            }

            public void setTerm(String term) {
                this.term = term;
            }
        }

        /**
         * Same four String fields as BadListBean, declared in the same order, but an unrelated
         * type. Copying between the two must go field by field.
         */
        public static class GoodListBean {

            private String weekend;
            private String good;
            private String bad;
            private String name;

            public String getWeekend() {
                return weekend;
            }

            public String getGood() {
                return good;
            }

            public String getBad() {
                return bad;
            }

            public String getName() {
                return name;
            }

            public void setWeekend(String weekend) {
                this.weekend = weekend;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public void setBad(String bad) {
                this.bad = bad;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Structurally identical to GoodListBean; a change to one class's fields does not carry
         * over to the other.
         */
        public static class BadListBean {

            private String weekend;
            private String good;
            private String bad;
            private String name;

            public String getWeekend() {
                return weekend;
            }

            public String getGood() {
                return good;
            }

            public String getBad() {
                return bad;
            }

            public String getName() {
                return name;
            }

            public void setWeekend(String weekend) {
                this.weekend = weekend;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public void setBad(String bad) {
                this.bad = bad;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Five String fields, with no validation of link or thumb, so they may be empty or null when
     * used.
     */
    public static class BannersBean {

        private String id;
        private String title;
        private String link;
        private String thumb;
        private String company;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCompany() {
            return company;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }

    /**
     * Thirteen Strings plus one nested JobsBean. All the date-like and status fields stay as text,
     * and nothing here interprets them.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String city;
        private String employer;
        private String type;
        private String descr;
        /**
         * Kept as a String, so any ordering by this field is lexical unless parsed first. For
         * example, "9" sorts after "10" because '9' > '1'.
         */
        private String dueDate;
        private String status;
        private String interview;
        /**
         * startDay and endDay are independent Strings; nothing enforces that one comes before the
         * other or that either is present.
         */
        private String startDay;
        private String endDay;
        /**
         * A single nested object, not a list; getJobs() returns null when it was never set, so
         * getJobs().getPrice() needs a null check.
         */
        private JobsBean jobs;
        private String lv;

        /**
         * uid is declared apart from the other fields, and its accessors sit after setLv rather
         * than with the rest. It behaves like the others: a plain stored String.
         */
        private String uid;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCity() {
            return city;
        }

        public String getEmployer() {
            return employer;
        }

        public String getType() {
            return type;
        }

        public String getDescr() {
            return descr;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getStatus() {
            return status;
        }

        public String getInterview() {
            return interview;
        }

        public String getStartDay() {
            return startDay;
        }

        public String getEndDay() {
            return endDay;
        }

        public JobsBean getJobs() {
            return jobs;
        }

        public String getLv() {
            return lv;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmployer(String employer) {
            this.employer = employer;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setInterview(String interview) {
            this.interview = interview;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        public void setJobs(JobsBean jobs) {
            this.jobs = jobs;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * All five fields are Strings. Arithmetic on price or num needs parsing first. For
         * example, price "12" and num "3" give Integer.parseInt("12") * Integer.parseInt("3") =
         * 36. Integer.parseInt throws NumberFormatException on null or non-numeric text such as
         * "12.5".
         */
        public static class JobsBean {

            private String id;
            private String name;
            private String price;
            private String num;
            private String unit;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getUnit() {
                return unit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * Seven String fields. Here avatarFrame is a String, whereas ModelListModel.UsersBean declares
     * its avatarFrame as Object, so values cannot be moved between the two without a conversion.
     */
    public static class ModelsBean {

        private String id;
        private String nickname;
        private String avatar;
        private String avatarFrame;
        /**
         * bwh, height and weight are kept as raw Strings; any numeric use needs parsing and a
         * guard against null or non-numeric text.
         */
        private String bwh;
        private String height;
        private String weight;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFrame() {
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

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrame(String avatarFrame) {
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

    /**
     * The same five String fields as BannersBean, in a different order, yet a separate type, so a
     * CasesBean list cannot be passed where a BannersBean list is expected.
     */
    public static class CasesBean {

        private String id;
        private String title;
        private String thumb;
        private String company;
        private String link;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCompany() {
            return company;
        }

        public String getLink() {
            return link;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
