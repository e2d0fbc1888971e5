/*
 * Plain holder for one reward entry: int fields for its id, reward type, prop id, capitalNum and
 * display order, and string fields for a name and a cover. Each field is read and written through
 * a getter and setter, with no logic or validation.
 */
package com.calnonor.app.datamodel;

public class MissionSignRewardResponseBean {
    /**
     * Every int here is primitive, so a field that was never set reads as 0 rather than null and
     * cannot be told apart from a real zero.
     */
    private int missionSignRewardId;
    private int rewardType;
    private int propId;
    private int capitalNum;
    private int displaySort;
    private String propName;
    private String cover;

    public int getMissionSignRewardId() {
        return missionSignRewardId;
    }

    public void setMissionSignRewardId(int missionSignRewardId) {
        this.missionSignRewardId = missionSignRewardId;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public int getCapitalNum() {
        return capitalNum;
    }

    public void setCapitalNum(int capitalNum) {
        this.capitalNum = capitalNum;
    }

    public int getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(int displaySort) {
        this.displaySort = displaySort;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
