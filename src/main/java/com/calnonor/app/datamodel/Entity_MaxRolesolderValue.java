/*
 * Holds a role's solder value and level, its id, name and image, and a free flag. It also holds a
 * nested record with a role id and two time-like longs. All access is plain getters and setters,
 * with no Parcelable support and no logic.
 */
package com.calnonor.app.datamodel;

public class Entity_MaxRolesolderValue {
    /**
     * solderValue : 1000000
     * solderLevel : 0
     * roleId : 1204748
     * free : 1
     * userAssignEffectResponse : {"roleId":1204748,"timeoutTime":52132128000000,"sysTime":1541947444430}
     */
    private int solderValue;
    private int solderLevel;

    private long roleId;
    /**
     * roleName and imageUrl are absent from the sample above and stay null until set.
     */
    private String roleName;
    private String imageUrl;
    private int free;
    /**
     * Null until set, and getUserAssignEffectResponse returns that null, so callers must check it
     * before reading its fields.
     */
    private UserAssignEffectResponseBean userAssignEffectResponse;

    public int getSolderValue() {
        return solderValue;
    }

    public void setSolderValue(int solderValue) {
        this.solderValue = solderValue;
    }

    public int getSolderLevel() {
        return solderLevel;
    }

    public void setSolderLevel(int solderLevel) {
        this.solderLevel = solderLevel;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public UserAssignEffectResponseBean getUserAssignEffectResponse() {
        return userAssignEffectResponse;
    }

    public void setUserAssignEffectResponse(UserAssignEffectResponseBean userAssignEffectResponse) {
        this.userAssignEffectResponse = userAssignEffectResponse;
    }

    /**
     * Static nested, so it needs no outer instance. Its roleId is stored separately from the outer
     * roleId, and nothing here keeps the two equal.
     */
    public static class UserAssignEffectResponseBean {
        /**
         * roleId : 1204748
         * timeoutTime : 52132128000000
         * sysTime : 1541947444430
         */

        private long roleId;
        /**
         * long is required: the sample timeoutTime 52132128000000 is far above int's maximum of
         * 2147483647.
         */
        private long timeoutTime;
        private long sysTime;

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

        public long getSysTime() {
            return sysTime;
        }

        public void setSysTime(long sysTime) {
            this.sysTime = sysTime;
        }
    }
}
