/*
 * Request entity for the question list path, with paging, filter ids and an ordering object. The
 * constructor sets only the message code and a page size of 10, so orderBy stays null until
 * setOrderType or setOrderBy runs. setOrderType derives orderBy from the order type, and whichever
 * of the two methods is called last decides the ordering.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SubjectPostsList_Request extends BaseHttpRequestEntity {
    public static final int POSTS_ORDER_HOTTEST = 10;
    /**
     * setOrderType tests only POSTS_ORDER_HOTTEST; every other value, this one included, takes the
     * else branch.
     */
    public static final int POSTS_ORDER_NEWEST = 20;
    private Long userId;
    private int chosen;
    private Long ipId;
    private int pageSize;
    private int pageNum;
    /**
     * Primitive long, so it is 0 rather than null when not set.
     */
    private long maxQuestionId;
    private int orderType;
    private JSONObject orderBy;
    private Long esSubjectId;

    public Network_SubjectPostsList_Request(){
        setMsgCode("/open/V1.5.9/question/selectEsList");
        setPageSize(10);
    }

    public int getChosen() {
        return chosen;
    }

    public void setChosen(int chosen) {
        this.chosen = chosen;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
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

    public long getMaxQuestionId() {
        return maxQuestionId;
    }

    public void setMaxQuestionId(long maxQuestionId) {
        this.maxQuestionId = maxQuestionId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
        // A new object is built on each call, replacing any orderBy set earlier. For example,
        // setOrderType(10) gives orderByField comments, while setOrderType(20) or setOrderType(0)
        // gives question_id; both set isAsc to false.
        JSONObject orderObject = new JSONObject();
        if(orderType == POSTS_ORDER_HOTTEST){
            orderObject.put("isAsc",false);
            orderObject.put("orderByField","comments");
        } else {
            orderObject.put("isAsc",false);
            orderObject.put("orderByField","question_id");
        }
        setOrderBy(orderObject);
    }

    public JSONObject getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(JSONObject orderBy) {
        this.orderBy = orderBy;
    }

    public Long getEsSubjectId() {
        return esSubjectId;
    }

    public void setEsSubjectId(Long esSubjectId) {
        this.esSubjectId = esSubjectId;
    }
}
