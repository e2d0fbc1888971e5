/*
 * Holds one role's game-start figures as plain fields, each read and written only through its own
 * getter and setter, so values can be filled in any order and none depends on another. Unlike the
 * request entities beside it, it has no endpoint path and no Parcel support. Its ints and longs
 * start at 0 and its two Strings at null until set.
 */
package com.calnonor.app.datamodel;

public class Network_PiaGameStartData {

    /**
     * An int rather than a boolean, so whatever integer is set comes back unchanged.
     */
    private int quickVideo;
    private long personModelId;
    private long roleId; // 扮演该角色的人当前使用人物的ID
    private String roleName; // 玩家角色姓名
    private int roleListNum; // 已完成游戏的看官人数
    private int roleLevel; // 玩家角色等级
    private String ornament; // 该角色拥有的饰品: ding:叮；hong:红；lan:蓝；
    private int vlogCount; //记录数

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

    public int getRoleListNum() {
        return roleListNum;
    }

    public void setRoleListNum(int roleListNum) {
        this.roleListNum = roleListNum;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getOrnament() {
        return ornament;
    }

    public void setOrnament(String ornament) {
        this.ornament = ornament;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }

    public int getVlogCount() {
        return vlogCount;
    }

    public void setVlogCount(int vlogCount) {
        this.vlogCount = vlogCount;
    }
}
