/*
 * Nests the notice as FormBean with its JobsBean rows under the BaseJson envelope; a screen reads
 * form for display and joins each JobsBean id against the entry map.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

/**
 * 通告详情 (recruit2/view/{id}): the notice with its jobs, and the caller's applications keyed by
 * job id.
 */
public class NoticeDetailsModel extends BaseJson {

    private FormBean form;
    /**
     * Values are plain strings; a job id absent from the map has no entry recorded, and the map
     * itself is null when unset.
     */
    private Map<String, String> entry;

    public FormBean getForm() {
        return form;
    }

    public Map<String, String> getEntry() {
        return entry;
    }

    /**
     * Notice header fields, mostly strings as received; only status and lv are ints.
     */
    public static class FormBean {

        private String id;
        private String uid;
        /**
         * Primitive, so a reply without it reads as 0 rather than null.
         */
        private int status;
        /**
         * Also primitive, defaulting to 0 when absent.
         */
        private int lv;
        private String title;
        private String employer;
        private String startDay;
        private String endDay;
        private String city;
        private String type;
        private String interview;
        private String descr;
        private List<JobsBean> jobs;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }

        public int getLv() {
            return lv;
        }

        public String getTitle() {
            return title;
        }

        public String getEmployer() {
            return employer;
        }

        public String getStartDay() {
            return startDay;
        }

        public String getEndDay() {
            return endDay;
        }

        public String getCity() {
            return city;
        }

        public String getType() {
            return type;
        }

        public String getInterview() {
            return interview;
        }

        public String getDescr() {
            return descr;
        }

        public List<JobsBean> getJobs() {
            return jobs;
        }

        /**
         * One position within the notice; its id is the key used in entry.
         */
        public static class JobsBean {

            private String id;
            private String name;
            /**
             * num and price are strings, so counts and amounts must be parsed before comparing or
             * summing.
             */
            private String num;
            private String price;
            private String unit;

            public String getId() {
                return id;
            }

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
}
