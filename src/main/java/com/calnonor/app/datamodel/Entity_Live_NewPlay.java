/*
 * Plain data holder for a live-room play: author, IP, room type and its extension, usage and audit
 * state. It also holds text sections describing rules, goals and penalties, a follow flag and a
 * skill list. Values enter and leave only through setters and getters, with no validation or
 * derived values. It does not implement Parcelable, so it cannot be put into an Intent or Bundle
 * as a Parcelable.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Live_NewPlay {
    /**
     * piaLiveRoomPlayId : 房间玩法Id
     * playName : 名称
     * playContent : 玩法介绍
     * authorUserId : 作者id
     * nickName : 作者昵称
     * headImg : 作者头像
     * ipId : IP
     * ipName : IP名称
     * roomType : 房间类型
     * subjectName : 房间类型名称
     * roomTypeEx : 房间扩展类型
     * subjectNameEx : 房间类型扩展名称
     * useNum : 总使用次数
     * auditStatus : 审核状态
     * envModelId : 最后审核场景Id
     * envModelName : 最后审核场景名称
     * recommendNum : 推荐指数
     * ownerContent : 作者推荐语
     * termMode : 专用语法
     * howPlay : 玩法
     * target : 目标
     * failurePunish : 失败惩罚
     * onFocus : 是否关注
     */

    private long piaLiveRoomPlayId;
    private String playName;
    private String playContent;
    private long authorUserId;
    private String nickName;
    private String headImg;
    private long ipId;
    private String ipName;
    private int roomType;
    private String subjectName;
    private int roomTypeEx;
    private String subjectNameEx;
    private int useNum;
    private int auditStatus;
    private long envModelId;
    private String envModelName;
    /**
     * Kept as a String, not a number. Any numeric comparison needs the caller to parse it.
     */
    private String recommendNum;
    private String ownerContent;
    private String termMode;
    private String howPlay;
    private String target;
    private String failurePunish;
    /**
     * Primitive boolean, so an object whose value was never set reads false.
     */
    private boolean onFocus;

    /**
     * Not listed in the field notes above, and never initialised. getSkillList returns null until
     * setSkillList is called.
     */
    private List<SkillListBean> skillList;

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayContent() {
        return playContent;
    }

    public void setPlayContent(String playContent) {
        this.playContent = playContent;
    }

    public long getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(long authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Primitive here, so "not set" and 0 look the same. The sibling Entity_Live_TaibenPlay keeps
     * this value as a nullable Integer.
     */
    public int getRoomTypeEx() {
        return roomTypeEx;
    }

    public void setRoomTypeEx(int roomTypeEx) {
        this.roomTypeEx = roomTypeEx;
    }

    public String getSubjectNameEx() {
        return subjectNameEx;
    }

    public void setSubjectNameEx(String subjectNameEx) {
        this.subjectNameEx = subjectNameEx;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getEnvModelName() {
        return envModelName;
    }

    public void setEnvModelName(String envModelName) {
        this.envModelName = envModelName;
    }

    public String getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(String recommendNum) {
        this.recommendNum = recommendNum;
    }

    public String getOwnerContent() {
        return ownerContent;
    }

    public void setOwnerContent(String ownerContent) {
        this.ownerContent = ownerContent;
    }

    public String getTermMode() {
        return termMode;
    }

    public void setTermMode(String termMode) {
        this.termMode = termMode;
    }

    public String getHowPlay() {
        return howPlay;
    }

    public void setHowPlay(String howPlay) {
        this.howPlay = howPlay;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getFailurePunish() {
        return failurePunish;
    }

    public void setFailurePunish(String failurePunish) {
        this.failurePunish = failurePunish;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it are seen by this object.
     */
    public List<SkillListBean> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillListBean> skillList) {
        this.skillList = skillList;
    }
}
