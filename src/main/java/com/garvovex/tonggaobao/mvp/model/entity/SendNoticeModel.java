/*
 * Fills the notice form. recruit prefills the fields, and its type, interview and each job's unit
 * are keys into types, interviews and units, whose values are the labels the pickers show.
 * JobsBean sits at the top level but is reached only through RecruitBean.getJobs, one entry per
 * position with name, num, price and unit as strings.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

/**
 * 发布通告表单 (recruit/getRecruit/{id}): the notice to edit ("0" gives an empty one) and the option
 * maps (key -> display name) of the type, interview and unit pickers.
 */
public class SendNoticeModel extends BaseJson {

    /**
     * For id "0" this is an empty notice, so the form should not assume any of its fields is
     * filled.
     */
    private RecruitBean recruit;
    private Map<String, String> types;
    private Map<String, String> interviews;
    private Map<String, String> units;

    public RecruitBean getRecruit() {
        return recruit;
    }

    public Map<String, String> getTypes() {
        return types;
    }

    public Map<String, String> getInterviews() {
        return interviews;
    }

    public Map<String, String> getUnits() {
        return units;
    }

    public static class RecruitBean {

        private String title;
        private String city;
        private String employer;
        private String type;
        private String interview;
        /**
         * startDay and endDay stay strings as the reply gives them; nothing here parses them or
         * checks their order.
         */
        private String startDay;
        private String endDay;
        private String descr;
        private List<JobsBean> jobs;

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

        public String getInterview() {
            return interview;
        }

        public String getStartDay() {
            return startDay;
        }

        public String getEndDay() {
            return endDay;
        }

        public String getDescr() {
            return descr;
        }

        public List<JobsBean> getJobs() {
            return jobs;
        }
    }

    public static class JobsBean {

        private String name;
        private String num;
        private String price;
        private String unit;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }
}
