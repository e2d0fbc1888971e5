/*
 * Carries up to nine values for one scoreboard change: five ids, two counters and two strings,
 * with the message code fixed in the constructor. Unlike the other requests here, its ids drop the
 * avatarLiveRoom prefix from their names.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingModifyScoreboard extends BaseHttpRequestEntity
{
    /**
     * Every field in this class is boxed, so each reads null rather than 0 until set. This lets a
     * value that was never set be told apart from an explicit zero.
     */
    private Long roomId;
    private Long roomPlayId;
    private Long roomPlaySkillId;
    private Long roomUserId;
    private Long roomPlayerId;
    /**
     * curHp and curUseNum are Integer, so unboxing either into an int before it has been set
     * throws NullPointerException.
     */
    private Integer curHp;
    private Integer curUseNum;
    /**
     * identity and remark are free strings with no checks here.
     */
    private String identity;
    private String remark;

    public Network_ModellingModifyScoreboard()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyScoreboard");
    }

    public Integer getCurHp() {
        return curHp;
    }

    public void setCurHp(Integer curHp) {
        this.curHp = curHp;
    }

    public Integer getCurUseNum() {
        return curUseNum;
    }

    public void setCurUseNum(Integer curUseNum) {
        this.curUseNum = curUseNum;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getRoomPlayId() {
        return roomPlayId;
    }

    public void setRoomPlayId(Long roomPlayId) {
        this.roomPlayId = roomPlayId;
    }

    public Long getRoomPlaySkillId() {
        return roomPlaySkillId;
    }

    public void setRoomPlaySkillId(Long roomPlaySkillId) {
        this.roomPlaySkillId = roomPlaySkillId;
    }

    public Long getRoomPlayerId() {
        return roomPlayerId;
    }

    public void setRoomPlayerId(Long roomPlayerId) {
        this.roomPlayerId = roomPlayerId;
    }

    public Long getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(Long roomUserId) {
        this.roomUserId = roomUserId;
    }
}
