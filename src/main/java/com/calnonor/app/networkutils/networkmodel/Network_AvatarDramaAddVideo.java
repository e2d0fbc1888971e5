/*
 * Request entity with a drama ID, a parent branch ID, a previous sub number and a sub name, its
 * path fixed by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AvatarDramaAddVideo extends BaseHttpRequestEntity {

    /**
     * All four fields are boxed types or String, so each is null until set, and no setter
     * validates its input.
     */
    private Long avatarDramaId;
    private Long parentBranchId;
    /**
     * Integer, so null and 0 are distinct values here.
     */
    private Integer prevSubNum;
    private String subName;

    public Network_AvatarDramaAddVideo() {
        setMsgCode("/auth/V1.8.4/avatarDrama/addVideo");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getParentBranchId() {
        return parentBranchId;
    }

    public void setParentBranchId(Long parentBranchId) {
        this.parentBranchId = parentBranchId;
    }

    public Integer getPrevSubNum() {
        return prevSubNum;
    }

    public void setPrevSubNum(Integer prevSubNum) {
        this.prevSubNum = prevSubNum;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
