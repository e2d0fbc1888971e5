/*
 * Paged request for the subject list of one channelType; the constructor sets the endpoint path as
 * the message code, and setters fill the channel code and the page values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSubjectList extends BaseHttpRequestEntity {

    public Network_SelectSubjectList() {
        setMsgCode("/open/V1.8.3/avatarChannel/selectSubjectList");
    }

    /**
     * channelType is an int code with no check here; it reads 0 when unset.
     */
    private int channelType;
    private int pageNum;
    private int pageSize;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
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
}
