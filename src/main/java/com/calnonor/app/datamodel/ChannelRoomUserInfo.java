/*
 * Holds a role's id, name, sex code and stand image value, and implements Serializable so it can
 * go through Java serialization.
 */
package com.calnonor.app.datamodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or renaming a field can then make data serialized earlier unreadable.
 */
public class ChannelRoomUserInfo implements Serializable {

    private long avatarRoleId;
    private String roleName;
    private int sex;
    private String standUrl;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }
}
