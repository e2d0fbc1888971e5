/*
 * Plain mutable holder pairing two long ids with a nickname and a background colour string;
 * setters store values without checks, so unset ids read as 0 and unset strings as null.
 */
package com.calnonor.app.datamodel;

public class Play_Role {

    private String backgroundColor;
    private String nickName;
    /**
     * Both ids are primitive longs, so a missing value cannot be told apart from 0.
     */
    private long playRoleId;
    private long roleId;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPlayRoleId() {
        return playRoleId;
    }

    public void setPlayRoleId(long playRoleId) {
        this.playRoleId = playRoleId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }
}
