/*
 * Mutable pair of two strings, a detail text and a role image, both null until set and stored
 * without checks.
 */
package com.calnonor.app.datamodel.unityscript;

public class ItemScriptEntity {

    private String detail;
    private String roleImg;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }
}
