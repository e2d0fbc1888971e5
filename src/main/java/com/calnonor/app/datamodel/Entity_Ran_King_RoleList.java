/*
 * Holds a head image URL, a long roleId and a roleName, read and written through getters and
 * setters with no checks. roleId reads 0 when unset.
 */
package com.calnonor.app.datamodel;

public class Entity_Ran_King_RoleList {

    private String headImg;
    private long roleId;
    private String roleName;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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
}
