/*
 * Holds one lineup entry on a live scoreboard: role name and image, room player and user ids, a
 * skill id, HP and current HP, skill use limits and counts, a remark and an identity string. Every
 * numeric field is boxed, so a value that was never set stays null rather than 0. It has only
 * getters and setters and does not implement Parcelable.
 */
package com.calnonor.app.datamodel;

public class Entity_Live_Scoreboard {


    /**
     * roleName : 阵容名
     * piaLiveRoomPlayerId : 阵容{id}
     * piaLiveRoomUserId : 房间用户Id
     * roleHeadImg : 阵容头像
     * piaLiveRoomPlaySkillId : 技能Id
     * hp : hp
     * curHp : 当前hp
     * useNum : 技能可使用次数
     * curUseNum : 技能当前使用次数，即使用过多少次
     * remark : 标注
     */

    private String roleName;
    /**
     * Boxed Long, so a missing id is null. Comparing two such ids with == compares references, not
     * values, so use equals.
     */
    private Long piaLiveRoomPlayerId;
    private Long piaLiveRoomUserId;
    private String roleHeadImg;
    private Long piaLiveRoomPlaySkillId;
    /**
     * Nullable like the other counters. An expression such as hp - curHp throws
     * NullPointerException if either value was never set.
     */
    private Integer hp;
    private Integer curHp;
    private Integer useNum;
    /**
     * Counts uses already made, per the note above. With useNum 3 and curUseNum 1 a caller would
     * compute 3 - 1 = 2 uses left, once both are checked for null.
     */
    private Integer curUseNum;
    private String remark;
    /**
     * Not listed in the field notes above, and nothing here limits which strings it may hold.
     */
    private String identity;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(Long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public Long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(Long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public String getRoleHeadImg() {
        return roleHeadImg;
    }

    public void setRoleHeadImg(String roleHeadImg) {
        this.roleHeadImg = roleHeadImg;
    }

    public Long getPiaLiveRoomPlaySkillId() {
        return piaLiveRoomPlaySkillId;
    }

    public void setPiaLiveRoomPlaySkillId(Long piaLiveRoomPlaySkillId) {
        this.piaLiveRoomPlaySkillId = piaLiveRoomPlaySkillId;
    }

    public Integer getHp() {
        return hp;
    }

    public void setHp(Integer hp) {
        this.hp = hp;
    }

    public Integer getCurHp() {
        return curHp;
    }

    public void setCurHp(Integer curHp) {
        this.curHp = curHp;
    }

    public Integer getUseNum() {
        return useNum;
    }

    public void setUseNum(Integer useNum) {
        this.useNum = useNum;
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
