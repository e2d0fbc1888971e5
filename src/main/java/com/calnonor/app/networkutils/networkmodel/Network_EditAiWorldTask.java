/*
 * Carries the edit data for one AI-world task: an operation flag, the task and map-sub ids, name,
 * description, prerequisite task id, task type and status. Two nested lists hold
 * completion-condition requests and prize requests. The constructor fixes the route string through
 * the inherited setMsgCode, scalar fields start null, and both lists start empty.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarAiWorldTaskComplateRequest;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeRequest;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 数据网络层模块
 * </pre>
 */
public class Network_EditAiWorldTask extends BaseHttpRequestEntity {

    /**
     * This is a boxed Integer, null until set, with no range enforced here.
     */
    private Integer opFlag;
    private Long avatarAiWorldTaskId;
    private Long avatarAiWorldMapSubId;
    private String taskName;
    private String description;
    /**
     * This is a boxed Long, so a task with no prerequisite can leave it null rather than 0.
     */
    private Long preTaskId;
    private Integer taskType;
    private Integer bizStatus;
    /**
     * This field is named taskCompleteList, but its element type is
     * AvatarAiWorldTaskComplateRequest; it starts empty, so callers can add to the list returned
     * by the getter.
     */
    private List<AvatarAiWorldTaskComplateRequest> taskCompleteList = new ArrayList<AvatarAiWorldTaskComplateRequest>();
    /**
     * This is initialised like the completion list, so neither list is null on a fresh object.
     */
    private List<AvatarAiWorldTaskPrizeRequest> taskPrizeList = new ArrayList<AvatarAiWorldTaskPrizeRequest>();

    public Network_EditAiWorldTask() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editAiWorldTask");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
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

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<AvatarAiWorldTaskComplateRequest> getTaskCompleteList() {
        return taskCompleteList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here; null
     * is accepted and replaces the empty default.
     */
    public void setTaskCompleteList(List<AvatarAiWorldTaskComplateRequest> taskCompleteList) {
        this.taskCompleteList = taskCompleteList;
    }

    public List<AvatarAiWorldTaskPrizeRequest> getTaskPrizeList() {
        return taskPrizeList;
    }

    /**
     * This keeps the given reference in the same way as setTaskCompleteList.
     */
    public void setTaskPrizeList(List<AvatarAiWorldTaskPrizeRequest> taskPrizeList) {
        this.taskPrizeList = taskPrizeList;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }
}
