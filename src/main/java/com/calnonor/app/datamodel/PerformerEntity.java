/*
 * Plain holder for one crew member row: identifiers, names, a role level, an avatar URL, an
 * online-state code and a selection flag. Its members are getters and setters only.
 */
package com.calnonor.app.datamodel;

/**
 * @description 剧组成员entity
 */
public class PerformerEntity {
    private String performerID;//成员ID
    private String roleName;//角色名称
    private String username;//成员名称
    /**
     * Stored as a primitive long, so it defaults to 0 rather than null. getUserID boxes it into a
     * Long that is therefore never null.
     */
    private long userID;//成员ID
    private String performRole;//担任级别
    private String performerCoverUrl;//成员头像
    private int onlineState;//在线状态

    /**
     * Starts false on every new instance and changes only through setSelected. Nothing else in the
     * class reads it.
     */
    private boolean isSelected=false;//是否选中


    public String getPerformerID() {
        return performerID;
    }

    public void setPerformerID(String performerID) {
        this.performerID = performerID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getPerformRole() {
        return performRole;
    }

    public void setPerformRole(String performRole) {
        this.performRole = performRole;
    }

    public String getPerformerCoverUrl() {
        return performerCoverUrl;
    }

    public void setPerformerCoverUrl(String performerCoverUrl) {
        this.performerCoverUrl = performerCoverUrl;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
