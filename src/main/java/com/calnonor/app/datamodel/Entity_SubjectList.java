/*
 * Wraps a single subject content string, null until setSubjectContent is called.
 */
package com.calnonor.app.datamodel;

public class Entity_SubjectList {

    private String subjectContent;

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }
}
