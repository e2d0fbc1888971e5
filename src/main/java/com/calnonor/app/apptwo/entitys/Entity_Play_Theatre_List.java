/*
 * Holds one theatre record and the roles inside it as plain mutable fields, with a getter and
 * setter for each and no checks or logic. The outer object keeps its roles in the roleInfs list,
 * and each element is a RoleInfsBean. A role also carries its own theatreId and playId, which this
 * class never keeps in step with the outer ones. Any field that is never set reads as its Java
 * default: 0 for numbers, false for booleans and null for Strings, Objects and the list. A caller
 * therefore can't tell an unset number from a real 0.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

/**
 * Each accessor reads or writes exactly one field directly. Nothing is computed, copied or
 * validated, so a getter returns whatever the last setter stored, or the default if none ran.
 */
public class Entity_Play_Theatre_List {

    /**
     * The same id is also stored on each role as RoleInfsBean.theatreId. Setting this one does not
     * update the roles, so code that fills both must set each side itself.
     */
    private long theatreId;
    private String theatreName;
    private String cover;
    private long ipId;
    /**
     * Each role also holds a playId of its own. The two values are independent fields, and nothing
     * here ties them together.
     */
    private long playId;
    private int theatreModel;
    private int theatreOpen;
    private String enterPwd;
    /**
     * editTime is an int, while createTime and modifyTime are long. A long value must be narrowed
     * to fit 32 bits before it is passed to setEditTime.
     */
    private int editTime;
    private int usedStatus;
    /**
     * Held as int, unlike the long userId, so setUsedUserId can only take values up to
     * Integer.MAX_VALUE (2147483647).
     */
    private int usedUserId;
    /**
     * Held as int like editTime, so any time value assigned here must fit in 32 bits.
     */
    private int usedStartTime;
    private int theatreStatus;
    private long userId;
    private String userNickName;
    private String userHeadImg;
    private String backgroundColor;
    /**
     * Typed as Object, so any value can be stored. Code that reads it must check the runtime type
     * before casting, or it risks a ClassCastException.
     */
    private Object notice;
    /**
     * isPublic and isDelete are held as int rather than boolean, so any int can be stored. This
     * class gives no meaning to any particular value.
     */
    private int isPublic;
    private int isDelete;
    private long createTime;
    private long modifyTime;
    /**
     * pageNum and pageSize are typed as Object and, like notice, need a type check before use.
     * They stay null unless a setter stores something.
     */
    private Object pageNum;
    private Object pageSize;
    private int scriptCount;
    /**
     * This is null until setRoleInfs is called. The setter stores the caller's list reference, and
     * getRoleInfs hands back that same reference, so adding to or removing from either one changes
     * what the other sees.
     */
    private List<RoleInfsBean> roleInfs;

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public int getTheatreModel() {
        return theatreModel;
    }

    public void setTheatreModel(int theatreModel) {
        this.theatreModel = theatreModel;
    }

    public int getTheatreOpen() {
        return theatreOpen;
    }

    public void setTheatreOpen(int theatreOpen) {
        this.theatreOpen = theatreOpen;
    }

    public String getEnterPwd() {
        return enterPwd;
    }

    public void setEnterPwd(String enterPwd) {
        this.enterPwd = enterPwd;
    }

    public int getEditTime() {
        return editTime;
    }

    public void setEditTime(int editTime) {
        this.editTime = editTime;
    }

    public int getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(int usedStatus) {
        this.usedStatus = usedStatus;
    }

    public int getUsedUserId() {
        return usedUserId;
    }

    public void setUsedUserId(int usedUserId) {
        this.usedUserId = usedUserId;
    }

    public int getUsedStartTime() {
        return usedStartTime;
    }

    public void setUsedStartTime(int usedStartTime) {
        this.usedStartTime = usedStartTime;
    }

    public int getTheatreStatus() {
        return theatreStatus;
    }

    public void setTheatreStatus(int theatreStatus) {
        this.theatreStatus = theatreStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Object getNotice() {
        return notice;
    }

    public void setNotice(Object notice) {
        this.notice = notice;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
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

    public Object getPageNum() {
        return pageNum;
    }

    public void setPageNum(Object pageNum) {
        this.pageNum = pageNum;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public int getScriptCount() {
        return scriptCount;
    }

    public void setScriptCount(int scriptCount) {
        this.scriptCount = scriptCount;
    }

    public List<RoleInfsBean> getRoleInfs() {
        return roleInfs;
    }

    public void setRoleInfs(List<RoleInfsBean> roleInfs) {
        this.roleInfs = roleInfs;
    }

    /**
     * Because the class is static nested, a role can be built with new
     * Entity_Play_Theatre_List.RoleInfsBean() without any outer instance. It holds no link back to
     * the theatre that lists it.
     */
    public static class RoleInfsBean {

        private long theatreRoleId;
        /**
         * This copy of the theatre id is separate from the outer theatreId, and nothing here
         * checks that the two match.
         */
        private long theatreId;
        private int roleType;
        private long roleId;
        private String content;
        private String backgroundColor;
        /**
         * lineNo and remainScriptNum are plain ints that default to 0. No range is enforced, so
         * negative values are accepted.
         */
        private int lineNo;
        private int remainScriptNum;
        private String nickName;
        private long playId;
        /**
         * Like lineNo, roleSort is a plain int that defaults to 0. Nothing here orders the
         * roleInfs list by this value.
         */
        private int roleSort;
        private int isDelete;
        private long createTime;
        private long modifyTime;
        private Object pageNum;
        private Object pageSize;
        /**
         * The getter is named isOnline, following the JavaBeans convention for boolean properties,
         * so the property name is "online". It reads false until setOnline(true) is called.
         */
        private boolean online;
        private long personModelId;
        private long userId;
        /**
         * Typed as Object rather than a List, so no element type is enforced. Readers must check
         * what was stored before treating it as a collection.
         */
        private Object roleImagesList;
        private int roleStatus;
        private String personModelOneOne;
        private String userNickName;
        private String userHeadImg;
        /**
         * scale and envSetting are typed as Object, so they accept any value and default to null.
         * Callers must check their type before use.
         */
        private Object scale;
        private String modelUserName;
        private Object envSetting;

        public long getTheatreRoleId() {
            return theatreRoleId;
        }

        public void setTheatreRoleId(long theatreRoleId) {
            this.theatreRoleId = theatreRoleId;
        }

        public long getTheatreId() {
            return theatreId;
        }

        public void setTheatreId(long theatreId) {
            this.theatreId = theatreId;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public long getRoleId() {
            return roleId;
        }

        public void setRoleId(long roleId) {
            this.roleId = roleId;
        }

        public int getRoleSort() {
            return roleSort;
        }

        public void setRoleSort(int roleSort) {
            this.roleSort = roleSort;
        }

        public int getLineNo() {
            return lineNo;
        }

        public void setLineNo(int lineNo) {
            this.lineNo = lineNo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getPlayId() {
            return playId;
        }

        public void setPlayId(long playId) {
            this.playId = playId;
        }

        public long getPersonModelId() {
            return personModelId;
        }

        public void setPersonModelId(long personModelId) {
            this.personModelId = personModelId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getRoleStatus() {
            return roleStatus;
        }

        public void setRoleStatus(int roleStatus) {
            this.roleStatus = roleStatus;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getRemainScriptNum() {
            return remainScriptNum;
        }

        public void setRemainScriptNum(int remainScriptNum) {
            this.remainScriptNum = remainScriptNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public Object getPageNum() {
            return pageNum;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * This is the only accessor in either class here that uses the "is" prefix, because its
         * field is a primitive boolean.
         */
        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public Object getRoleImagesList() {
            return roleImagesList;
        }

        public void setRoleImagesList(Object roleImagesList) {
            this.roleImagesList = roleImagesList;
        }

        public String getPersonModelOneOne() {
            return personModelOneOne;
        }

        public void setPersonModelOneOne(String personModelOneOne) {
            this.personModelOneOne = personModelOneOne;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public Object getScale() {
            return scale;
        }

        public void setScale(Object scale) {
            this.scale = scale;
        }

        public String getModelUserName() {
            return modelUserName;
        }

        public void setModelUserName(String modelUserName) {
            this.modelUserName = modelUserName;
        }

        public Object getEnvSetting() {
            return envSetting;
        }

        public void setEnvSetting(Object envSetting) {
            this.envSetting = envSetting;
        }
    }
}
