/*
 * Request body for adding a branch to a drama script, with the message code fixed in the
 * constructor. It identifies the script, the sub-script, the parent branch and a branch number.
 * All four are boxed types, so each stays null until its setter is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 添加剧本分支
 * */
public class Network_AddBranch extends BaseHttpRequestEntity {

    public Network_AddBranch() {
        setMsgCode("/auth/V1.8.4/avatarDrama/addBranch");
    }

    /**
     * 剧本id
     * **/
    private Long avatarDramaId;

    /**
     * 子剧本id
     * **/
    private Long avatarDramaSubId;

    /**
     * 上一个分支的id
     * */
    private Long parentBranchId;


    /**
     * 	分支编号
     * */
    private Integer prevSubNum;

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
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
}
