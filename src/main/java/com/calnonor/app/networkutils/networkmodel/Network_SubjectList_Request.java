/*
 * Request entity for the subject list path whose constructor also sets paging and ordering
 * defaults: a page size of 10 and an orderBy object on used_num with isAsc false. pageNum is not
 * set there, so it starts at 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SubjectList_Request extends BaseHttpRequestEntity {
    private int pageSize;
    private int pageNum;
    private String subjectContent;
    private String subjectContentLike;
    private JSONObject orderBy;

    public Network_SubjectList_Request(){
        setMsgCode("/open/V1.3.0/subject/list");
        // This is only the default; callers can override it with setPageSize after construction.
        setPageSize(10);
        // Built once per instance. getOrderBy returns this same JSONObject, so changing it alters
        // the ordering sent, while setOrderBy replaces it entirely.
        JSONObject orderObj = new JSONObject();
        orderObj.put("isAsc",false);
        orderObj.put("orderByField","used_num");
        setOrderBy(orderObj);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public String getSubjectContentLike() {
        return subjectContentLike;
    }

    public void setSubjectContentLike(String subjectContentLike) {
        this.subjectContentLike = subjectContentLike;
    }

    public JSONObject getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(JSONObject orderBy) {
        this.orderBy = orderBy;
    }
}
