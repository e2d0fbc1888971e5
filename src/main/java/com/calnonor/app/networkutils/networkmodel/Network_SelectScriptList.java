/*
 * Paged request for the script list with label filters, a my flag and a sortFlag; the constructor
 * sets the endpoint path as the message code, and setters fill all five fields.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_SelectScriptList extends BaseHttpRequestEntity {

    public Network_SelectScriptList() {
        setMsgCode("/open/V1.9.3/scriptGame/selectScriptList");
    }

    /**
     * setLabelList stores the list reference it is given and getLabelList returns that same
     * reference, so later changes to the caller's list show up here; it is null until set.
     */
    private List<String> labelList;
    private int my;
    private int pageNum;
    private int pageSize;
    private int sortFlag;

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public int getMy() {
        return my;
    }

    public void setMy(int my) {
        this.my = my;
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

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }
}
