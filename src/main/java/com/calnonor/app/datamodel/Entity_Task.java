/*
 * Plain holder for one mission record with id, type, value, count, detail text, reward record id,
 * status and a list of rewards. Unlike its neighbours, it does not implement Parcelable and has no
 * parcel methods, so it only moves between components through some other conversion.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Task {
    private long missionId;
    private int missionType;
    private int missionValue;
    private String detail;
    private int missionCount;
    private long missionRewardRecordId;
    private int bizStatus;
    /**
     * Stays null until setRewardList is called, since no initialiser or constructor sets it.
     * Readers should check for null before iterating.
     */
    private List<RewardListBean> rewardList;


    public long getMissionId() {
        return missionId;
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public int getMissionType() {
        return missionType;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    public int getMissionValue() {
        return missionValue;
    }

    public void setMissionValue(int missionValue) {
        this.missionValue = missionValue;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
    }

    public long getMissionRewardRecordId() {
        return missionRewardRecordId;
    }

    public void setMissionRewardRecordId(long missionRewardRecordId) {
        this.missionRewardRecordId = missionRewardRecordId;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    /**
     * Stores the given list reference as is, without copying.
     */
    public void setRewardList(List<RewardListBean> rewardList) {
        this.rewardList = rewardList;
    }

}
