/*
 * A plain data holder whose constructor fixes the message code to the V1.8.5 avatarEvent
 * modifyEvent path; every other member is a field with a matching getter and setter that store and
 * return values without checking or converting them. Callers build it with the no-argument
 * constructor and then set only the fields they need. All fields are boxed types or String, so any
 * field never set stays null. Network_ModifyEventEntity sets the same message code but holds a
 * different set of fields.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyEvent extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so an event id that was never set stays null instead of becoming 0.
     */
    private Long avatarEventId;  // 	事件ID
    private Long avatarEventTemplateId;
    private Long avatarPlaceId;
    private Long avatarRoleId;
    private Long avatarWorldId;
    private String eventName;
    /**
     * eventStatus, eventType, isProtector, pointTime, sex, isDelete and weather are all Integer
     * codes; no allowed values are checked here, so any int or null passes through the setters
     * unchanged.
     */
    private Integer eventStatus;
    private Integer eventType;
    private Integer isProtector;
    private Integer pointTime;
    private Long preEventId;
    private Integer sex;
    private Integer isDelete;
    /**
     * Integer here, while Network_ModifyEventDialogAttr keeps its weather as a String, so a value
     * cannot be copied between the two classes without conversion.
     */
    private Integer weather;
    /**
     * Three NPC slots follow one pattern: npc2 and npc3 each have a role id, a name and a suit
     * type, while the first slot has a role id and a name but no suit type field in this class.
     */
    private String npcName;
    private Long npcRoleId;
    private Long npc2RoleId;
    private String npc2Name;
    private Integer npc2SuitType;
    private Long npc3RoleId;
    private String npc3Name;
    private Integer npc3SuitType;

    /**
     * The no-argument constructor is the only constructor, so the message code is always set
     * before any field; changing this path string affects every instance built from this class.
     */
    public Network_ModifyEvent(){
        setMsgCode("/auth/V1.8.5/avatarEvent/modifyEvent");
    }


    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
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

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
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

    public Integer getIsProtector() {
        return isProtector;
    }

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

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public Long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(Long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public Long getNpc2RoleId() {
        return npc2RoleId;
    }

    public void setNpc2RoleId(Long npc2RoleId) {
        this.npc2RoleId = npc2RoleId;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }

    public Integer getNpc2SuitType() {
        return npc2SuitType;
    }

    public void setNpc2SuitType(Integer npc2SuitType) {
        this.npc2SuitType = npc2SuitType;
    }

    public Long getNpc3RoleId() {
        return npc3RoleId;
    }

    public void setNpc3RoleId(Long npc3RoleId) {
        this.npc3RoleId = npc3RoleId;
    }

    public String getNpc3Name() {
        return npc3Name;
    }

    public void setNpc3Name(String npc3Name) {
        this.npc3Name = npc3Name;
    }

    public Integer getNpc3SuitType() {
        return npc3SuitType;
    }

    public void setNpc3SuitType(Integer npc3SuitType) {
        this.npc3SuitType = npc3SuitType;
    }
}
