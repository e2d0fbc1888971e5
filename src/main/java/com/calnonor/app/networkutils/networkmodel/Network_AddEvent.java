/*
 * Request body for creating an event, with the message code fixed in the constructor. It names the
 * event and ties it to a template, a place, a role and a previous event, and it adds status, type,
 * time point, sex and weather codes. isInit is the only primitive field, so it defaults to 0,
 * which means not initialised. Every other field stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *
 * 新建事件
 * */
public class Network_AddEvent extends BaseHttpRequestEntity {

    public Network_AddEvent() {
        setMsgCode("/auth/V1.9.3/avatarEvent/addEvent");
    }

    /**
     * 事件名称
     * **/
    private String eventName;


    /**
     * 事件模板id
     * **/
    private Long avatarEventTemplateId;


    /**
     * 事件地点
     * **/
    private Long avatarPlaceId;


    /**
     * 用户角色id
     * **/
    private Long avatarRoleId;


    /**
     * 事件状态
     * **/
    private Integer eventStatus;


    /**
     * 事件类型
     * **/
    private Integer eventType;

    /**
     * 是否初始化，1是0否
     * */
    private int isInit;

    /**
     * 是否有护法，1是0否
     * **/
    private Integer isProtector;


    /**
     * 	节点时间
     * **/
    private Integer pointTime;


    /**
     * 前一个事件id
     * **/
    private Long preEventId;

    /**
     * 	用户性别
     * **/
    private Integer sex;


    /**
     * 	当前天气
     * **/
    private Integer weather;


    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Integer eventStatus) {
        this.eventStatus = eventStatus;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public int getIsInit() {
        return isInit;
    }

    /**
     * Takes 1 for yes and 0 for no; this setter accepts any other value without complaint.
     */
    public void setIsInit(int isInit) {
        this.isInit = isInit;
    }

    public Integer getIsProtector() {
        return isProtector;
    }

    /**
     * isProtector follows the same 1/0 convention as isInit but is boxed, so it can also be null.
     */
    public void setIsProtector(Integer isProtector) {
        this.isProtector = isProtector;
    }

    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public Long getPreEventId() {
        return preEventId;
    }

    /**
     * The id of the event that precedes this one; it stays null if never set.
     */
    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }
}
