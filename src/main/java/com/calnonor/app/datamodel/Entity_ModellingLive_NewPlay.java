/*
 * Holds one play mode's details: identity and author, IP and room-type data in two parallel pairs,
 * and usage and audit counts. It also holds an environment model block with descriptive texts, a
 * follow flag and a skill list. It has only getters and setters, no Parcelable support and no
 * logic linking fields, so anything derived, such as which room-type pair to use, is decided by
 * callers.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_ModellingLive_NewPlay {

    /**
     * avatarLiveRoomPlayId : 1
     * playName : 经典模式
     * playContent : 犬牙交错的城区，林立的高楼，巨大的花朵和阴影区域为玩家提供了视觉上的阻挡，使之成为了最适合潜行的游戏之一
     * authorUserId : 1
     * ipId : 1        原逻辑
     * ipName : IP名称
     * roomType : 1 原逻辑
     * subjectName : 潜行
     * roomTypeEx : 1  新逻辑
     * subjectNameEx : 主播  新逻辑
     * useNum : 2886
     * auditStatus : 0
     */
    private long avatarLiveRoomPlayId;
    private String playName;
    private String playContent;
    private long authorUserId;
    /**
     * nickName and headImg are not in the sample above and stay null until set.
     */
    private String nickName;
    private String headImg;
    private long ipId;
    private String ipName;
    /**
     * roomType/subjectName and roomTypeEx/subjectNameEx are stored independently. Setting one pair
     * never updates the other, so readers must pick the pair they mean.
     */
    private int roomType;
    private String subjectName;
    private int roomTypeEx;
    private String subjectNameEx;
    /**
     * useNum and auditStatus are ints and read 0 when never set.
     */
    private int useNum;
    private int auditStatus;

    /**
     * long id that reads 0 until set. Nothing here relates it to envModelName or the texts below.
     */
    private long envModelId;
    /**
     * envModelName : 趟尸
     * recommendNum : 2520
     * ownerContent : 木乃伊一样的生物，身体腐烂，散发臭味，时不时四处乱蹦，横冲直撞，身手敏捷。一般它们的出现总是成群的，粘人的程度不亚于《生化危机》中出现杀不完的丧尸。
     */
    private String envModelName;
    /**
     * A String, although the sample holds a count (2520). Comparing or summing requires parsing,
     * and Integer.parseInt throws on a null or non-numeric value.
     */
    private String recommendNum;
    private String ownerContent;
    /**
     * termMode, howPlay, target and failurePunish are free text with no sample, and each stays
     * null until set.
     */
    private String termMode;
    private String howPlay;
    private String target;
    private String failurePunish;

    /**
     * 主播 匹配模式详情页  是否关注
     */
    private boolean onFocus;
    /**
     * 主播使用技能
     * <p>
     * skillName : 二段跳
     * description : 解锁角色二段跳能力
     * skillId : 6
     * index : 2 排序序号
     */
    private List<SkillListBean> skillList;

    /**
     * Returns the raw id; 0 means it was never set, since the field is a primitive long.
     */
    public long getAvatarLiveRoomPlayId() {
        return avatarLiveRoomPlayId;
    }

    public void setAvatarLiveRoomPlayId(long avatarLiveRoomPlayId) {
        this.avatarLiveRoomPlayId = avatarLiveRoomPlayId;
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

    /**
     * The boolean getter uses the is prefix, and the field defaults to false.
     */
    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * object's list. It is null until setSkillList is called.
     */
    public List<SkillListBean> getSkillList() {
        return skillList;
    }

    /**
     * Stores the given reference without copying or null-checking, so later changes by the caller
     * show through getSkillList.
     */
    public void setSkillList(List<SkillListBean> skillList) {
        this.skillList = skillList;
    }
}
