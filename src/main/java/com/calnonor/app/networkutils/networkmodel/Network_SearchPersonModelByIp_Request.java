/*
 * Paged search request for person models, optionally filtered by an IP id and a model name, at the
 * searchPersonModelList path under /open. Sort order is chosen with setOrderType, which builds the
 * orderBy JSON object kept as a field. setOrderBy can also replace that object directly, and
 * whichever runs last wins.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SearchPersonModelByIp_Request extends BaseHttpRequestEntity {

    private long userId;

    /**
     * Null until setOrderType or setOrderBy is called.
     */
    private JSONObject orderBy;

    private int pageNum;

    private int pageSize;

    private Long ipId;

    private String findModelName;

    /**
     * Has no getter; its only effect is the orderBy object built in setOrderType.
     */
    private int orderType;




    public Network_SearchPersonModelByIp_Request() {
        setMsgCode("/open/v4/searchEs/searchPersonModelList");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public String getFindModelName() {
        return findModelName;
    }

    public void setFindModelName(String findModelName) {
        this.findModelName = findModelName;
    }

    /**
     * Builds a fresh orderBy on each call. orderType 2 gives {isAsc: false, orderByField:
     * personModelUsedNum}, and any other value, such as 1, gives an empty object, replacing any
     * earlier ordering.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        JSONObject jsonObject = new JSONObject();
        if(orderType == 2){
            jsonObject.put("isAsc",false);
            jsonObject.put("orderByField","personModelUsedNum");
        }
        setOrderBy(jsonObject);
    }


    public JSONObject getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(JSONObject orderBy) {
        this.orderBy = orderBy;
    }
}
