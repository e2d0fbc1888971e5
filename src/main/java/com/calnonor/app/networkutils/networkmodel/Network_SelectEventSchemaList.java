/*
 * Builds the paged event schema query: the constructor sets an auth V1.8.3 avatar path as the
 * message code, and the fields hold the filters, the paging values and a list of event types. Ids
 * and single codes are boxed and stay null until set, while the page number and page size are
 * primitive ints. The type list starts out as an empty list.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/***
 * 获取事件
 */
public class Network_SelectEventSchemaList extends BaseHttpRequestEntity {
    public Network_SelectEventSchemaList(){
        setMsgCode("/auth/V1.8.3/avatar/selectEventSchemaList");
    }

    private Long avatarPlaceId;

    private Long avatarRoleId;

    private Long avatarWorldId;

    private Integer eventObj;

    private Integer eventType;

    /**
     * pageNum and pageSize are primitive ints, so both read 0 until set; nothing here checks their
     * range.
     */
    private int pageNum;

    private int pageSize;

    private Integer isTrain;

    /**
     * Starts as an empty ArrayList rather than null, so a caller can read or add to it at once
     * without calling the setter first.
     */
    private List<Integer> eventTypeList = new ArrayList<Integer>();

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Integer getEventObj() {
        return eventObj;
    }

    public void setEventObj(Integer eventObj) {
        this.eventObj = eventObj;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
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

    public Integer getIsTrain() {
        return isTrain;
    }

    public void setIsTrain(Integer isTrain) {
        this.isTrain = isTrain;
    }

    /**
     * This returns the stored list itself, not a copy, so adding to it changes this request
     * directly.
     */
    public List<Integer> getEventTypeList() {
        return eventTypeList;
    }

    /**
     * This stores the caller's reference as it is: later changes to that list show through, and
     * passing null replaces the empty default with null.
     */
    public void setEventTypeList(List<Integer> eventTypeList) {
        this.eventTypeList = eventTypeList;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
