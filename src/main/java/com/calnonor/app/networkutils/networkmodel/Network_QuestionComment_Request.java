/*
 * Builds a paged query for question comments, filtered by question, user and ipId, with a sort
 * spec kept in step with orderType. The constructor calls setOrderType(10) after the field
 * initializers have run, so a new request already holds an ascending orderBy instead of null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionComment_Request extends BaseHttpRequestEntity {

    public Network_QuestionComment_Request() {
        setMsgCode("/open/V1.3.0/questionComment/list");
        setOrderType(10);
    }

    /**
     * Paging starts at page 1 with 10 items, unless the caller overrides either value.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private Long questionId;
    private Long userId;
    private Integer orderType = 10;
    private JSONObject orderBy;
    private Long ipId;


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

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public static final int POSTS_ORDER_HOTTEST = 10;//最热排序
    public static final int POSTS_ORDER_NEWEST = 20;//最新排序

    public Integer getOrderType() {
        return orderType;
    }

    /**
     * Rebuilds orderBy on every call and replaces any object passed to setOrderBy earlier, so a
     * custom sort must be set after this call. Both known values sort on question_comment_id: 10
     * sets isAsc true and 20 sets isAsc false. Any other value, such as 30, is still stored in
     * orderType but leaves orderBy as an empty JSON object.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        JSONObject orderByJson = new JSONObject();
        switch (orderType) {
            case POSTS_ORDER_HOTTEST:
                orderByJson.put("isAsc", true);
                orderByJson.put("orderByField", "question_comment_id");
                break;
            case POSTS_ORDER_NEWEST:
                orderByJson.put("isAsc", false);
                orderByJson.put("orderByField", "question_comment_id");
                break;

        }
        setOrderBy(orderByJson);
    }

    public JSONObject getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(JSONObject orderBy) {
        this.orderBy = orderBy;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public static int getPostsOrderHottest() {
        return POSTS_ORDER_HOTTEST;
    }

    public static int getPostsOrderNewest() {
        return POSTS_ORDER_NEWEST;
    }
}
