/*
 * Request for editing an avatar drama branch. It carries the branch and drama ids, a list of role
 * ids, the branch name and an isReturn int. The constructor sets the modifyBranch route.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_ModifyBranch extends BaseHttpRequestEntity {

    /**
     * The branch and drama ids are boxed Longs and stay null until set.
     */
    private Long avatarDramaBranchId;

    private Long avatarDramaId;

    /**
     * Starts as an empty list, so getAvatarDramaRoleIdList returns a live list that callers can
     * add to directly. setAvatarDramaRoleIdList stores the given reference as is, so a later
     * change to that list shows up here, and passing null makes the getter return null.
     */
    private List<Long> avatarDramaRoleIdList = new ArrayList<>();

    private String branchName;

    /**
     * Primitive int with default 0. It is the only field here that cannot be null.
     */
    private int isReturn;


    public Network_ModifyBranch(){
        setMsgCode("/auth/V1.8.4/avatarDrama/modifyBranch");
    }

    public Long getAvatarDramaBranchId() {
        return avatarDramaBranchId;
    }

    public void setAvatarDramaBranchId(Long avatarDramaBranchId) {
        this.avatarDramaBranchId = avatarDramaBranchId;
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public List<Long> getAvatarDramaRoleIdList() {
        return avatarDramaRoleIdList;
    }

    public void setAvatarDramaRoleIdList(List<Long> avatarDramaRoleIdList) {
        this.avatarDramaRoleIdList = avatarDramaRoleIdList;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }
}
