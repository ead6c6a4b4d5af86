/*
 * Holds one page of the my/entry reply as fields with getters only, so nothing here changes after
 * parsing and a key missing from the reply stays at Java's default null. An application in list
 * names its notice and job only by recruitId and jobId. Those match the id of a notice in recruit
 * and of one of its jobs. A screen joins the two lists on those ids to show a title, city and pay
 * beside each application.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

/**
 * One page of my/entry: my applications, and the notices (with their jobs) they belong to.
 */
public class OrderModel extends BaseJson {

    private List<ListBean> list;
    private List<RecruitBean> recruit;

    public List<ListBean> getList() {
        return list;
    }

    public List<RecruitBean> getRecruit() {
        return recruit;
    }

    /**
     * One application: its id (the paging cursor and entryId), the notice and job applied to, the
     * entry status and, once rated, the rating.
     */
    public static class ListBean {
        private String id;
        private String recruitId;
        private String jobId;
        /**
         * status and rate arrive as strings, so callers compare or parse them themselves.
         */
        private String status;
        private String rate;

        public String getId() {
            return id;
        }

        public String getRecruitId() {
            return recruitId;
        }

        public String getJobId() {
            return jobId;
        }

        public String getStatus() {
            return status;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * A notice that ListBean.recruitId refers to; its jobs are the positions a ListBean.jobId
     * picks from.
     */
    public static class RecruitBean {
        private String id;
        private String title;
        private String type;
        private String city;
        private List<JobsBean> jobs;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getCity() {
            return city;
        }

        public List<JobsBean> getJobs() {
            return jobs;
        }

        public static class JobsBean {
            private String id;
            private String name;
            /**
             * price and unit come apart, so a screen shows them together itself.
             */
            private String price;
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

            public String getUnit() {
                return unit;
            }
        }
    }
}
