/*
 * Plain holder for three tab ids (title, right, left). It is not Parcelable and has no logic, so
 * each getter returns whatever was last set, or null if nothing was set.
 */
package com.calnonor.app.datamodel;

/**
 * 全部标签页
 */
public class ActionLayer {
    private Integer titleTabId;//标题tab id
    private Integer rightTabId;//右侧tab id
    private Integer leftTabId;//左侧标签tab id

    public Integer getTitleTabId() {
        return titleTabId;
    }

    public void setTitleTabId(Integer titleTabId) {
        this.titleTabId = titleTabId;
    }

    public Integer getRightTabId() {
        return rightTabId;
    }

    public void setRightTabId(Integer rightTabId) {
        this.rightTabId = rightTabId;
    }

    public Integer getLeftTabId() {
        return leftTabId;
    }

    public void setLeftTabId(Integer leftTabId) {
        this.leftTabId = leftTabId;
    }
}
