/*
 * A sign-in entry bean that, besides the reward name, detail and address, holds a reward id, a
 * sign id, a sort value and a signFlag. It also holds a MissionSignRewardResponseBean and a
 * MissionSignResponseBean. Both nested beans are null until set, and the getters return the stored
 * references.
 */
package com.calnonor.app.datamodel;

public class Entity_Sign_Task {
    /**
     * An int here, unlike the long field of the same name in Entity_SignInTask, so values beyond
     * the int range cannot be held.
     */
    private int missionSignDetailId;
    private String customRewardName;
    private String customRewardDetail;
    private String customRewardUrl;
    private int missionRewardId;
    /**
     * A long, while missionRewardId and missionSignDetailId are ints.
     */
    private long missionSignId;
    private int signSort;
    /**
     * A primitive int that defaults to 0. This class gives no meaning to particular values.
     */
    private int signFlag;
    /**
     * Null until setMissionSignRewardResponse is called. Callers must check for null before
     * reading through it.
     */
    private MissionSignRewardResponseBean missionSignRewardResponse;
    /**
     * Also null until set. The setter stores the reference as given.
     */
    private MissionSignResponseBean missionSignResponse;

    public int getMissionSignDetailId() {
        return missionSignDetailId;
    }

    public void setMissionSignDetailId(int missionSignDetailId) {
        this.missionSignDetailId = missionSignDetailId;
    }

    public String getCustomRewardName() {
        return customRewardName;
    }

    public void setCustomRewardName(String customRewardName) {
        this.customRewardName = customRewardName;
    }

    public String getCustomRewardDetail() {
        return customRewardDetail;
    }

    public void setCustomRewardDetail(String customRewardDetail) {
        this.customRewardDetail = customRewardDetail;
    }

    public String getCustomRewardUrl() {
        return customRewardUrl;
    }

    public void setCustomRewardUrl(String customRewardUrl) {
        this.customRewardUrl = customRewardUrl;
    }

    public int getMissionRewardId() {
        return missionRewardId;
    }

    public void setMissionRewardId(int missionRewardId) {
        this.missionRewardId = missionRewardId;
    }

    public long getMissionSignId() {
        return missionSignId;
    }

    public void setMissionSignId(long missionSignId) {
        this.missionSignId = missionSignId;
    }

    public int getSignSort() {
        return signSort;
    }

    public void setSignSort(int signSort) {
        this.signSort = signSort;
    }

    public MissionSignRewardResponseBean getMissionSignRewardResponse() {
        return missionSignRewardResponse;
    }

    public void setMissionSignRewardResponse(MissionSignRewardResponseBean missionSignRewardResponse) {
        this.missionSignRewardResponse = missionSignRewardResponse;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public MissionSignResponseBean getMissionSignResponse() {
        return missionSignResponse;
    }

    public void setMissionSignResponse(MissionSignResponseBean missionSignResponse) {
        this.missionSignResponse = missionSignResponse;
    }
}
