/*
 * Request body for a paged, sorted play list under an /open path, combining an IP id, a person
 * model id, a user id and a list of label strings.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_NewSortList_Request extends BaseHttpRequestEntity {

    public Network_NewSortList_Request() {
        setMsgCode("/open/v1.3.4/play/newSortList");
    }

    /**
     * ipId, personModelId and userId are primitive long, so any left unset reads as 0 rather than
     * null.
     */
    private long ipId;
    /**
     * Held by reference as passed in and null until setLabels runs; an empty list is kept as
     * empty, not turned into null.
     */
    private List<String> labels;
    private int pageNum;
    private int pageSize;
    private long personModelId;
    private long userId;

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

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

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
