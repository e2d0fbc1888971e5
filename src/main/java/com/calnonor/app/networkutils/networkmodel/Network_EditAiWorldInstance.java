/*
 * Gathers everything needed to edit one AI-world instance. The scalar fields cover the operation
 * flag, instance and map-sub ids, name, description, three prompt strings, repeat flag,
 * prerequisite task id, two npc ids, task type and status. Three nested lists hold state, prize
 * and effect edit requests. The constructor fixes the route string through the inherited
 * setMsgCode, and all scalars start null while each list starts as an empty ArrayList.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarAiWorldInstanceEffectEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstancePrizeEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 数据网络层模块
 * </pre>
 */
public class Network_EditAiWorldInstance extends BaseHttpRequestEntity {

    /**
     * This is a boxed Integer that stays null until set; nothing in this class limits its range.
     */
    private Integer opFlag;
    private Long avatarAiWorldInstanceId;
    private Long avatarAiWorldMapSubId;
    private String description;
    private String instanceName;
    /**
     * This is one of three free-text prompt fields, with winPrompt and failPrompt; each is an
     * independent String that may be left null.
     */
    private String aiPrompt;
    private String winPrompt;
    private String failPrompt;
    /**
     * This is a boxed Integer rather than boolean, so it can be null as well as holding any int
     * the caller chooses.
     */
    private Integer isRepeat;
    /**
     * This is a boxed Long, so leaving it unset sends null instead of 0.
     */
    private Long preTaskId;
    /**
     * npc1 and npc2 are separate boxed Longs, and either may be set without the other.
     */
    private Long npc1;
    private Long npc2;
    private Integer taskType;
    private Integer bizStatus;
    /**
     * The state list starts empty, so getInstanceStateList can be appended to directly; the same
     * holds for the prize and effect lists below.
     */
    private List<AvatarAiWorldInstanceStateEditRequest> instanceStateList = new ArrayList<AvatarAiWorldInstanceStateEditRequest>();
    private List<AvatarAiWorldInstancePrizeEditRequest> instancePrizeList = new ArrayList<AvatarAiWorldInstancePrizeEditRequest>();
    /**
     * The effect list is initialised like the other two, so all three lists are non-null on a
     * fresh instance.
     */
    private List<AvatarAiWorldInstanceEffectEditRequest> instanceEffectList = new ArrayList<AvatarAiWorldInstanceEffectEditRequest>();

    public Network_EditAiWorldInstance() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editAiWorldInstance");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getAiPrompt() {
        return aiPrompt;
    }

    public void setAiPrompt(String aiPrompt) {
        this.aiPrompt = aiPrompt;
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

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<AvatarAiWorldInstanceStateEditRequest> getInstanceStateList() {
        return instanceStateList;
    }

    /**
     * Keeps the given list reference rather than a copy, so the caller and this object share one
     * list afterwards; passing null replaces the empty default with null.
     */
    public void setInstanceStateList(List<AvatarAiWorldInstanceStateEditRequest> instanceStateList) {
        this.instanceStateList = instanceStateList;
    }

    public List<AvatarAiWorldInstancePrizeEditRequest> getInstancePrizeList() {
        return instancePrizeList;
    }

    /**
     * Like the state setter, this stores the caller's list itself, so later changes to it are
     * visible here.
     */
    public void setInstancePrizeList(List<AvatarAiWorldInstancePrizeEditRequest> instancePrizeList) {
        this.instancePrizeList = instancePrizeList;
    }

    public List<AvatarAiWorldInstanceEffectEditRequest> getInstanceEffectList() {
        return instanceEffectList;
    }

    /**
     * This stores the reference directly, as the other two list setters do.
     */
    public void setInstanceEffectList(List<AvatarAiWorldInstanceEffectEditRequest> instanceEffectList) {
        this.instanceEffectList = instanceEffectList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWinPrompt() {
        return winPrompt;
    }

    public void setWinPrompt(String winPrompt) {
        this.winPrompt = winPrompt;
    }

    public String getFailPrompt() {
        return failPrompt;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }

    public Integer getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
    }

    public Long getPreTaskId() {
        return preTaskId;
    }

    public void setPreTaskId(Long preTaskId) {
        this.preTaskId = preTaskId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }
}
