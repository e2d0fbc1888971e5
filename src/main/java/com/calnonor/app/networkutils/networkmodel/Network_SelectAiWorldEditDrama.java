/*
 * Request model for the editDrama endpoint, where one entity covers delete, add and modify as
 * chosen by opFlag. Callers use the setters to fill the fields the chosen operation needs, such as
 * the drama and map set IDs, up to three NPC IDs each with its own suit type, the end-point flag,
 * listing status, a prerequisite task and the prize list. Every field except prizeList is boxed
 * and starts null, so an unset value can be told apart from 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarAiWorldPrizeRequest;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑剧情
 */
public class Network_SelectAiWorldEditDrama extends BaseHttpRequestEntity {

    /*操作标识:0删除，1添加，2修改*/
    private Integer opFlag;

    //用户Ai世界剧情关系ID
    private Long avatarAiWorldDramaId;

    //AI世界地图集关系ID
    private Long avatarAiWorldMapSubId;

    //剧情名称
    private String dramaName;

    //优先执行的NPC ID
    private Long npc1;

    //优先执行的NPC ID
    private Long npc2;

    //最后执行的NPC ID
    private Long npc3;

    //优先执行的NPC 佩戴分类：1数字形象，2AI理解
    private Integer npc1SuitType;

    //优先执行的NPC 佩戴分类：1数字形象，2AI理解
    private Integer npc2SuitType;

    //最后执行的NPC 佩戴分类：1数字形象，2AI理解
    private Integer npc3SuitType;

    //佩戴分类：1数字形象，2AI理解
    private Integer suitType;

    //剧情类型：0不是终点，1终点
    private Integer taskType;

    //是否上架：0未上架，1上架中
    private Integer bizStatus;

    //剧情描述
    private String description;

    //前置任务ID
    private Long preTaskId;

    //任务奖励
    private List<AvatarAiWorldPrizeRequest> prizeList = new ArrayList<>();

    /**
     * The endpoint path is set in this constructor rather than in an instance initializer block,
     * so any constructor added later must call this one or repeat the setMsgCode call.
     */
    public Network_SelectAiWorldEditDrama() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editDrama");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    /**
     * The field comment gives 0 for delete, 1 for add and 2 for modify; no range check happens
     * here, so any Integer, including null, is stored as given.
     */
    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public Long getNpc1() {
        return npc1;
    }

    public void setNpc1(Long npc1) {
        this.npc1 = npc1;
    }

    public Long getNpc2() {
        return npc2;
    }

    public void setNpc2(Long npc2) {
        this.npc2 = npc2;
    }

    public Long getNpc3() {
        return npc3;
    }

    public void setNpc3(Long npc3) {
        this.npc3 = npc3;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Integer getNpc1SuitType() {
        return npc1SuitType;
    }

    /**
     * Each npcNSuitType pairs with the npcN of the same number and uses the same codes as
     * suitType, 1 or 2.
     */
    public void setNpc1SuitType(Integer npc1SuitType) {
        this.npc1SuitType = npc1SuitType;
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

    public Integer getTaskType() {
        return taskType;
    }

    /**
     * 1 marks this drama as an end point and 0 marks it as not one.
     */
    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getPreTaskId() {
        return preTaskId;
    }

    public void setPreTaskId(Long preTaskId) {
        this.preTaskId = preTaskId;
    }

    /**
     * Returns the list itself rather than a copy, so prizes can be appended to it directly; it
     * starts as an empty ArrayList and is null only if setPrizeList was given null.
     */
    public List<AvatarAiWorldPrizeRequest> getPrizeList() {
        return prizeList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up in this request.
     */
    public void setPrizeList(List<AvatarAiWorldPrizeRequest> prizeList) {
        this.prizeList = prizeList;
    }
}
