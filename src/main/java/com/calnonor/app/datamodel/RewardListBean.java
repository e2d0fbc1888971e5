/*
 * A plain holder for one item in a reward list: an image URL, a type code, an id, a capitalNum
 * price and a name. Unlike the other models here it is not Parcelable and has no explicit
 * constructor. Its int fields start at 0 and its strings at null until a setter runs.
 */
package com.calnonor.app.datamodel;

/**
 * 礼物列表
 */

public class RewardListBean {

    /**礼物图片**/
    private String url;
    /**礼物类型**/
    private int rewardType;
    /***
     *礼物iD
     */
    private int propId;
    /**
     * 礼物价格
     */
    private int capitalNum;
    /***
     * 礼物name
     */
    private String propName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    /**
     * Returns the stored int as is, and nothing here rejects negative or zero values.
     */
    public int getCapitalNum() {
        return capitalNum;
    }

    public void setCapitalNum(int capitalNum) {
        this.capitalNum = capitalNum;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
