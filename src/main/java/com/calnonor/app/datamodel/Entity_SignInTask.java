/*
 * A plain bean for one sign-in reward entry: a detail id, a reward name, detail text, a reward
 * address and an int signSort.
 */
package com.calnonor.app.datamodel;

public class Entity_SignInTask {
    /**
     * Held as a long here, while Entity_Sign_Task holds a field of the same name as an int.
     */
    private long missionSignDetailId;
    private String customRewardName;
    private String customRewardDetail;
    private String customRewardUrl;
    /**
     * Defaults to 0. Nothing in this class orders entries by it.
     */
    private int signSort;


    public long getMissionSignDetailId() {
        return missionSignDetailId;
    }

    public void setMissionSignDetailId(long missionSignDetailId) {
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

    public int getSignSort() {
        return signSort;
    }

    public void setSignSort(int signSort) {
        this.signSort = signSort;
    }


}
