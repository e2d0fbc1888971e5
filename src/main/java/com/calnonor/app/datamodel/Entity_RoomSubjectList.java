/*
 * Holds a subject id, its name and an onFocus flag, each with a getter and setter.
 */
package com.calnonor.app.datamodel;

public class Entity_RoomSubjectList {

    private boolean onFocus;
    /**
     * subjectId is a boxed Integer, so it can be null. Comparing two of these values with ==
     * compares references, so use equals to compare them.
     */
    private Integer subjectId;
    private String subjectName;

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
