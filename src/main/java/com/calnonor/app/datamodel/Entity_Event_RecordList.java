/*
 * Plain holder for an interaction event record: numeric ids, a creation time, a detail text, a
 * person model's head image string and a list of responses. It has no parceling or logic of its
 * own, and each field is reached only through its getter and setter pair. Values that are never
 * set keep Java defaults: 0 for the longs and null for the strings and the list.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Event_RecordList {


    /**
     * interactionEventRecordId : 12344
     * interactionVideoId : 12344
     * interactionVideoExId : 12344
     * userId : 123445
     * createTime : 1234556
     * detail : ssasasasas
     * personModelId : 1231244
     * personModelHeadingImg : asasasas
     */

    private long interactionEventRecordId;
    private long interactionVideoId;
    private long interactionVideoExId;
    private long userId;
    /**
     * Kept as a raw long, and the class applies no unit or time zone to it.
     */
    private long createTime;
    private String detail;
    private long personModelId;
    private String personModelHeadingImg;

    /**
     * interactionEventResponseId : 123
     * interactionEventId : 12234
     * eventResponseDetail : ssss
     * nextEventRefrenceId : 3333
     */

    private List<EventResponseListBean> eventResponseList;

    public long getInteractionEventRecordId() {
        return interactionEventRecordId;
    }

    public void setInteractionEventRecordId(long interactionEventRecordId) {
        this.interactionEventRecordId = interactionEventRecordId;
    }

    public long getInteractionVideoId() {
        return interactionVideoId;
    }

    public void setInteractionVideoId(long interactionVideoId) {
        this.interactionVideoId = interactionVideoId;
    }

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getPersonModelHeadingImg() {
        return personModelHeadingImg;
    }

    public void setPersonModelHeadingImg(String personModelHeadingImg) {
        this.personModelHeadingImg = personModelHeadingImg;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change this record. It
     * is null until setEventResponseList is called.
     */
    public List<EventResponseListBean> getEventResponseList() {
        return eventResponseList;
    }

    /**
     * Stores the reference as given. A null argument is accepted and later returned by the getter.
     */
    public void setEventResponseList(List<EventResponseListBean> eventResponseList) {
        this.eventResponseList = eventResponseList;
    }

}
