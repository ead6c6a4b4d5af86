/*
 * Carries one page of the my/recruit reply with the two count maps beside the list rather than
 * inside each notice, so a row looks its counts up with its ListBean id as the key. Counts are
 * strings, and a notice missing from a map gets null from Map.get, which a caller has to read as
 * none.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;
import java.util.Map;

/**
 * One page of my/recruit: my notices, with the number of applicants and of pending applicants per
 * notice id.
 */
public class ReleaseModel extends BaseJson {

    private List<ListBean> list;
    private Map<String, String> entryNum;
    private Map<String, String> newEntryNum;

    public List<ListBean> getList() {
        return list;
    }

    public Map<String, String> getEntryNum() {
        return entryNum;
    }

    public Map<String, String> getNewEntryNum() {
        return newEntryNum;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String type;
        private String city;
        private String status;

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

        public String getStatus() {
            return status;
        }
    }
}
