/*
 * Holds the fields for modifying an event under the same message code as Network_ModifyEvent, the
 * V1.8.5 avatarEvent modifyEvent path, which the constructor sets once. It shares the common event
 * fields with that class but adds isInit, suit types for several roles and placeType, and it
 * carries only the first NPC's name and role id. Every member besides the constructor is a plain
 * getter or setter. All fields are boxed, so unset values remain null, and no field is validated.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyEventEntity extends BaseHttpRequestEntity {

    /**
     * Long ids stay null until set, which lets an unset id be told apart from an id of zero.
     */
    private Long avatarEventId;  // 	事件ID
    private Long avatarEventTemplateId;
    private Long avatarPlaceId;
    private Long avatarRoleId;
    private Long avatarWorldId;
    private String eventName;
    private Integer eventStatus;
    private Integer eventType;
    private Integer isDelete;
    /**
     * isInit exists only in this class of the two that use the modifyEvent path, so it is lost if
     * data is copied into Network_ModifyEvent.
     */
    private Integer isInit;
    private Integer isProtector;
    private String npcName;
    private Long npcRoleId;
    private Integer pointTime;
    private Long preEventId;
    private Integer sex;
    /**
     * Integer, as in Network_ModifyEvent, so weather values pass between those two classes
     * directly.
     */
    private Integer weather;

    /**
     * vcSuitType, npcSuitType and visitorSuitType are per-role suit types. npc2SuitType and
     * npc3SuitType below extend the same pattern to the second and third NPC, although this class
     * has no role ids or names for those two.
     */
    private Integer vcSuitType;
    private Integer npcSuitType;
    private Integer visitorSuitType;
    /**
     * Only the Integer is stored; the documented 0, 1 and 2 are not enforced, and null means the
     * field was never set, which is distinct from the default 0.
     */
    private Integer placeType;  //0：默认值（系统镜头）1：全屏 2：竖屏

    private Integer npc2SuitType;
    private Integer npc3SuitType;

    /**
     * Sets the same path as Network_ModifyEvent, so two classes describe one endpoint with
     * different field sets, and editing the string in one leaves the other unchanged.
     */
    public Network_ModifyEventEntity(){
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

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getIsInit() {
        return isInit;
    }

    public void setIsInit(Integer isInit) {
        this.isInit = isInit;
    }

    public Integer getIsProtector() {
        return isProtector;
    }

    public void setIsProtector(Integer isProtector) {
        this.isProtector = isProtector;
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

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public Integer getVcSuitType() {
        return vcSuitType;
    }

    public void setVcSuitType(Integer vcSuitType) {
        this.vcSuitType = vcSuitType;
    }

    public Integer getNpcSuitType() {
        return npcSuitType;
    }

    public void setNpcSuitType(Integer npcSuitType) {
        this.npcSuitType = npcSuitType;
    }

    public Integer getVisitorSuitType() {
        return visitorSuitType;
    }

    public void setVisitorSuitType(Integer visitorSuitType) {
        this.visitorSuitType = visitorSuitType;
    }

    public Integer getPlaceType() {
        return placeType;
    }

    public void setPlaceType(Integer placeType) {
        this.placeType = placeType;
    }

    public Integer getNpc2SuitType() {
        return npc2SuitType;
    }

    public void setNpc2SuitType(Integer npc2SuitType) {
        this.npc2SuitType = npc2SuitType;
    }

    public Integer getNpc3SuitType() {
        return npc3SuitType;
    }

    public void setNpc3SuitType(Integer npc3SuitType) {
        this.npc3SuitType = npc3SuitType;
    }
}
