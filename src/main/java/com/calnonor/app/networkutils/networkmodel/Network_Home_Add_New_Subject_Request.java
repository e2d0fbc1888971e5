/*
 * Sends new subject text on an add-subject route set in the constructor, and also carries pageNum
 * and pageSize fields alongside it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Home_Add_New_Subject_Request extends BaseHttpRequestEntity {

    public Network_Home_Add_New_Subject_Request() {
        setMsgCode("/auth/V1.3.0/subject/addNew");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Null until set and stored exactly as given; empty or blank text is not rejected here.
     */
    private String subjectContent;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }
}
