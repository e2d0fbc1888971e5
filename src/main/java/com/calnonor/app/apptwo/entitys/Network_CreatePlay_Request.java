/*
 * Carries the data for a play, together with its roles and text labels, as plain mutable fields
 * with a getter and setter for each and no logic. Roles are RolesBean elements held in the roles
 * list, and each role repeats the playId and cover ids at its own level. Unset numbers read as 0,
 * and unset Strings and lists read as null. The lists are stored and returned by reference, so
 * code holding a list can change the request's contents without calling a setter.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Network_CreatePlay_Request {

    private long playId;
    private String playName;
    private long userId;
    private long coverPersonModelId;
    /**
     * coverGroupId is an int, while coverPersonModelId beside it is a long. Any group id assigned
     * must fit in 32 bits.
     */
    private int coverGroupId;
    private long envModelId;
    private String content;
    private String backgroundColor;
    private long ipId;
    /**
     * likes, usedTimes, playStatus and isDelete are plain ints that default to 0. No range is
     * checked, so negative values are accepted.
     */
    private int likes;
    private int usedTimes;
    private int playStatus;
    private String auditingContent;
    private int isDelete;
    private long createTime;
    private long modifyTime;
    /**
     * This is a free String with no fixed set of values checked here. It is null unless
     * setOrderByParam is called.
     */
    private String orderByParam;
    /**
     * setRoles stores the caller's list reference, and getRoles returns that same reference.
     * Changes through either are shared, and the field reads null if no list was ever set.
     */
    private List<RolesBean> roles;
    /**
     * This works like roles. The same reference is stored and returned, so a list passed in may be
     * changed later by the caller who still holds it.
     */
    private List<String> labels;

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCoverPersonModelId() {
        return coverPersonModelId;
    }

    public void setCoverPersonModelId(long coverPersonModelId) {
        this.coverPersonModelId = coverPersonModelId;
    }

    public int getCoverGroupId() {
        return coverGroupId;
    }

    public void setCoverGroupId(int coverGroupId) {
        this.coverGroupId = coverGroupId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public String getAuditingContent() {
        return auditingContent;
    }

    public void setAuditingContent(String auditingContent) {
        this.auditingContent = auditingContent;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getOrderByParam() {
        return orderByParam;
    }

    public void setOrderByParam(String orderByParam) {
        this.orderByParam = orderByParam;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Because the class is static nested, a role can be created as new
     * Network_CreatePlay_Request.RolesBean() with no outer request. Adding it to the roles list is
     * the only link between the two.
     */
    public static class RolesBean {

        private long playRoleId;
        private long roleId;
        /**
         * This playId is separate from the request's own playId. Nothing here copies one into the
         * other, so the code that fills the roles must set it.
         */
        private long playId;
        private String nickName;
        private String backgroundColor;
        private int roleSort;
        /**
         * These are per-role cover ids, held apart from the request-level coverPersonModelId and
         * coverGroupId. Setting one level leaves the other at its default of 0.
         */
        private long coverPersonModelId;
        private int coverGroupId;
        private String content;
        private long createTime;
        private long modifyTime;
        /**
         * Holds boxed Long values, so an element can be null. Unboxing a null element into a long
         * throws NullPointerException, so callers should check each element first.
         */
        private List<Long> personModelIds;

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

        public long getPlayId() {
            return playId;
        }

        public void setPlayId(long playId) {
            this.playId = playId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getRoleSort() {
            return roleSort;
        }

        public void setRoleSort(int roleSort) {
            this.roleSort = roleSort;
        }

        public long getCoverPersonModelId() {
            return coverPersonModelId;
        }

        public void setCoverPersonModelId(long coverPersonModelId) {
            this.coverPersonModelId = coverPersonModelId;
        }

        public int getCoverGroupId() {
            return coverGroupId;
        }

        public void setCoverGroupId(int coverGroupId) {
            this.coverGroupId = coverGroupId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public List<Long> getPersonModelIds() {
            return personModelIds;
        }

        public void setPersonModelIds(List<Long> personModelIds) {
            this.personModelIds = personModelIds;
        }
    }
}
