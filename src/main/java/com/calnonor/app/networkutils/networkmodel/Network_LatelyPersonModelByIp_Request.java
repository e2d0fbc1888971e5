/*
 * Paged request whose filters are a user id, an optional IP id and a model name, with pageNum and
 * pageSize stored as given. The sort can be given either as a ready orderBy JSON object or through
 * setOrderType, which builds that object from a numeric code. Whichever of the two setters runs
 * last decides the sort.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LatelyPersonModelByIp_Request extends BaseHttpRequestEntity {

    public Network_LatelyPersonModelByIp_Request() {
        this.setMsgCode("/auth/v1.3.8/person/findUserRole");
    }

    private long userId;
    private int pageNum;
    private int pageSize;
    /**
     * Boxed, so it stays null until set, while the primitive userId, pageNum and pageSize default
     * to 0.
     */
    private Long ipId;
    private String findModelName;
    private int orderType;      // 2：最热
    private JSONObject orderBy;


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
     * Always replaces orderBy. For 2 it builds {isAsc: false, orderByField: personModelUsedNum},
     * and for any other value it builds an empty object, so setOrderType(1) after setOrderType(2)
     * drops the descending sort. No getter returns orderType.
     */
    public void setOrderType(int orderType){
        this.orderType = orderType;

        JSONObject orderBy = new JSONObject();
        if(this.orderType == 2){
            orderBy.put("isAsc",false);
            orderBy.put("orderByField","personModelUsedNum");
        }
        this.setOrderBy(orderBy);

    }

    public JSONObject getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(JSONObject orderBy) {
        this.orderBy = orderBy;
    }
}
