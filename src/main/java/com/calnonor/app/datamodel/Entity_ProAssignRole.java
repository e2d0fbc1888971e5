/*
 * Plain, non-Parcelable holder of three longs, sysTime, roleId and timeoutTime, with getters and
 * setters; no value is derived from another here.
 */
package com.calnonor.app.datamodel;

/**
 * 分配角色阶段
 */
public class Entity_ProAssignRole {
    private long sysTime;
    private long roleId;
    /**
     * timeoutTime is stored as given, and this class never compares it with sysTime.
     */
    private long timeoutTime;

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getTimeoutTime() {
        return timeoutTime;
    }

    public void setTimeoutTime(long timeoutTime) {
        this.timeoutTime = timeoutTime;
    }
}
