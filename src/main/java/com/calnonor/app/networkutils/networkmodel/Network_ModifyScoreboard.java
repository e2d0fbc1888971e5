/*
 * Carries an update to one scoreboard entry for the modifyScoreboard call, whose path the
 * constructor passes to setMsgCode. It names the play, the skill, the player and the room user by
 * boxed Long ids, and it also holds the current hp, the use count, an identity string and a
 * remark. All eight fields are boxed, so each is null until its setter runs; the class neither
 * checks the fields nor links them.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyScoreboard extends BaseHttpRequestEntity {

    /**
     * 身份：用来区分主、副本的（master、copy）
     */
    private String identity;

    /**
     * 当前生命值
     */
    private Integer curHp;

    /**
     * 当前使用次数
     */
    private Integer curUseNum;

    /**
     * 玩法id
     */
    private Long piaLiveRoomPlayId;

    /**
     * 玩法技能id
     */
    private Long piaLiveRoomPlaySkillId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 玩家id
     */
    private Long piaLiveRoomPlayerId;

    /**
     * 直播间用户id
     */
    private Long piaLiveRoomUserId;

    public Network_ModifyScoreboard() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyScoreboard");
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Stored as given: the field comment lists master and copy, but any string, including null, is
     * accepted here.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Integer getCurHp() {
        return curHp;
    }

    /**
     * No bound is applied, so a negative or null hp passes through unchanged.
     */
    public void setCurHp(Integer curHp) {
        this.curHp = curHp;
    }

    public Integer getCurUseNum() {
        return curUseNum;
    }

    public void setCurUseNum(Integer curUseNum) {
        this.curUseNum = curUseNum;
    }

    public Long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(Long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

    public Long getPiaLiveRoomPlaySkillId() {
        return piaLiveRoomPlaySkillId;
    }

    public void setPiaLiveRoomPlaySkillId(Long piaLiveRoomPlaySkillId) {
        this.piaLiveRoomPlaySkillId = piaLiveRoomPlaySkillId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
