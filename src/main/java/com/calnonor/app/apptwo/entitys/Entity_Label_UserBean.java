/*
 * Holds a list of labels, each a text content and a long id, as plain mutable holders.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Label_UserBean {

    /**
     * Null until set; duplicates and order are kept exactly as stored, since nothing here checks
     * them.
     */
    private List<Label> labels;

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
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
