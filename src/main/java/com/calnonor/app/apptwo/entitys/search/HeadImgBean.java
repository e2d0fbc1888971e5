/*
 * A mutable pair of an image string and a long role id, with no checks; roleId reads as 0 and
 * headImg as null until they are set.
 */
package com.calnonor.app.apptwo.entitys.search;

public class HeadImgBean {
    private String headImg;
    private long roleId;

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
}
