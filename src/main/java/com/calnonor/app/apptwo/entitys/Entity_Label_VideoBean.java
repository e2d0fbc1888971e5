/*
 * Holds a list of labels next to a long video id; each label is a text content and a long id, the
 * same shape as the label in Entity_Label_UserBean but a separate class.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Label_VideoBean {

    private List<Label> labels;
    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long videoId;

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public static class Label {

        private String content;
        private long labelId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getLabelId() {
            return labelId;
        }

        public void setLabelId(long labelId) {
            this.labelId = labelId;
        }
    }
}
