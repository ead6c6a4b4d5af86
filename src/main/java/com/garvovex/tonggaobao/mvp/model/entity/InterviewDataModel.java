/*
 * Wraps a single ResumeBean holding an intro string, a video string and nested media lists; fields
 * are only stored and returned.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

public class InterviewDataModel extends BaseJson {

    private ResumeBean resume;

    public ResumeBean getResume() {
        return resume;
    }

    public void setResume(ResumeBean resume) {
        this.resume = resume;
    }

    public static class ResumeBean {

        private String intro;
        /**
         * A list of lists. For example, media.get(0).get(1) is the second string of the first
         * inner list, and get on an empty or short list throws IndexOutOfBoundsException.
         */
        private List<List<String>> media;
        private String video;

        public String getIntro() {
            return intro;
        }

        public List<List<String>> getMedia() {
            return media;
        }

        public String getVideo() {
            return video;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setMedia(List<List<String>> media) {
            this.media = media;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
