/*
 * Holds one of a user's ornaments: owner and ornament ids, a display sort key, int used and lock
 * flags, an ornament type, a URL, a remark and a focus flag. All fields are read and written only
 * through plain accessors.
 */
package com.calnonor.app.apptwo.entitys;

/**
 * 称号
 **/
public class Entity_Head_Title {
    private long userId;
    /**
     * userOrnamentId is an int while userId is a long, and the accessors keep the same types.
     */
    private int userOrnamentId;
    /**
     * A boxed Double, so it is null until set, and unboxing a null result from getDisplaySort into
     * a double throws NullPointerException. The other numeric fields default to 0.
     */
    private Double displaySort;
    private int isUsed;
    private int isLock;
    private int ornamentType;
    private String url;
    private String remark;
    private int ornamentId;
    /**
     * The field name starts with a capital, and its accessors are isOnFocus and setOnFocus. It
     * defaults to false, and under JavaBeans naming the property is onFocus.
     */
    private boolean OnFocus;

    public boolean isOnFocus() {
        return OnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        OnFocus = onFocus;
    }

    public int getUserOrnamentId() {
        return userOrnamentId;
    }

    public void setUserOrnamentId(int userOrnamentId) {
        this.userOrnamentId = userOrnamentId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getOrnamentId() {
        return ornamentId;
    }

    public void setOrnamentId(int ornamentId) {
        this.ornamentId = ornamentId;
    }

    public int getOrnamentType() {
        return ornamentType;
    }

    public void setOrnamentType(int ornamentType) {
        this.ornamentType = ornamentType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(Double displaySort) {
        this.displaySort = displaySort;
    }
}
