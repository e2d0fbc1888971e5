/*
 * Plain bean for one user entry in a search result. It holds fan and follow counts, a head image
 * string, a nickname and remark, an int list type and sex, a boolean checked flag and a long user
 * id. Each field has exactly one getter and one setter with no checks, so null strings and any int
 * values pass through unchanged.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Search_Find {

    private int fansCount;
    private int followCount;
    private String headImg;
    private int listType;
    private String nickName;
    /**
     * Boolean whose getter is isOnChecked, so bean tools see the property as onChecked; it starts
     * false.
     */
    private boolean onChecked;
    private String remark;
    private int sex;
    /**
     * Held as a long so ids beyond the int range fit; it reads 0 until set.
     */
    private long userId;

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isOnChecked() {
        return onChecked;
    }

    public void setOnChecked(boolean onChecked) {
        this.onChecked = onChecked;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
