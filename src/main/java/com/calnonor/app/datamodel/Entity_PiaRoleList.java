/*
 * Plain holder, not Parcelable, pairing an onFocus flag with two ids, a name and a list of
 * LivePersonModelListBean, with getters and setters and no logic.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_PiaRoleList {
    /**
     * Starts false; only setOnFocus changes it.
     */
    private boolean onFocus;
    private long ipId;
    private long roleId;
    private String roleName;
    private List<LivePersonModelListBean> personModelList;

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the stored reference, which is null until setPersonModelList is called.
     */
    public List<LivePersonModelListBean> getPersonModelList() {
        return personModelList;
    }

    public void setPersonModelList(List<LivePersonModelListBean> personModelList) {
        this.personModelList = personModelList;
    }
}
