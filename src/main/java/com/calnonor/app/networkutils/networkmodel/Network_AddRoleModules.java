/*
 * Holds role model data for an add-role-modules call: the role id, a data string, a suit type and
 * three image URLs for the half-length, head and full-length art. The constructor fixes the
 * message code. Every field is either boxed or a String, so any field left unset stays null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/************************************************************
 * 类描述:添加角色模型信息
 ***********************************************************/

public class Network_AddRoleModules extends BaseHttpRequestEntity {

    private Long avatarRoleId;
    /**
     * Kept as an opaque String that this class neither parses nor checks.
     */
    private String roleAvatarData;
    /**
     * A boxed Integer, so it is null when unset; the setter stores any value without a range
     * check.
     */
    private Integer suitType;
    private String halfUrl;//半身立绘
    private String headUrl;//头像
    private String standUrl; //全身立绘

    public Network_AddRoleModules() {
        setMsgCode("/auth/V1.8.3/avatar/addRoleModules");
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

}
