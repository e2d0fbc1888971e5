/*
 * Mutable holder for one entry's state, exposed through plain getter and setter pairs: current and
 * full hp, current and total use counts, role name and head image URL, identity, remark, and the
 * room, user, player and skill ids. It has no logic of its own.
 */
package com.calnonor.app.datamodel;

//直播技能积分
public class Entity_ModellingLive_Scoreboard {
    /**
     * Every numeric field here is boxed, so each starts as null rather than zero. Assigning a
     * getter's result to an int or long without a null check throws NullPointerException.
     */
    private Integer curHp;
    private Long roomPlaySkillId;
    private Integer useNum;
    private String identity;
    private String roleName;
    private Integer hp;
    private Long roomUserId;//用户id
    private Long roomPlayerId;//用户玩家id 角色id
    /**
     * Setters accept any value, so nothing stops curUseNum from exceeding useNum or curHp from
     * exceeding hp. Any such bound has to be kept by whoever fills the object.
     */
    private Integer curUseNum;
    private String remark;
    private String roleHeadUrl;
    private Long roomId;


    public Integer getCurHp() {
        return curHp;
    }

    public void setCurHp(Integer curHp) {
        this.curHp = curHp;
    }

    public Long getRoomPlaySkillId() {
        return roomPlaySkillId;
    }

    public void setRoomPlaySkillId(Long roomPlaySkillId) {
        this.roomPlaySkillId = roomPlaySkillId;
    }

    public Integer getUseNum() {
        return useNum;
    }

    public void setUseNum(Integer useNum) {
        this.useNum = useNum;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getHp() {
        return hp;
    }

    public void setHp(Integer hp) {
        this.hp = hp;
    }

    public Long getRoomPlayerId() {
        return roomPlayerId;
    }

    public void setRoomPlayerId(Long roomPlayerId) {
        this.roomPlayerId = roomPlayerId;
    }

    public Integer getCurUseNum() {
        return curUseNum;
    }

    public void setCurUseNum(Integer curUseNum) {
        this.curUseNum = curUseNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(Long roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }
}
