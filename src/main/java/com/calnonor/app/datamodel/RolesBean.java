/*
 * Plain mutable holder for one role entry in a theatre: ids, owner and model-user data, display
 * values, status, timestamps, paging values and a list of RoleImagesListBean. It has no logic of
 * its own. Each member is a field with a getter and setter that read or write it directly, and
 * nothing here validates or converts values.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class RolesBean {

    /**
     * All ids are primitive long, so an id that was never set reads as 0 rather than null. Callers
     * cannot tell 0 apart from absent.
     */
    private long theatreRoleId;
    private long theatreId;
    private int roleType;
    private long roleId;
    private long playId;
    private long personModelId;
    private long userId;
    private String nickName;
    private String content;
    private String backgroundColor;
    private int lineNo;
    private int remainScriptNum;
    private int roleStatus; //0-使用中，1-纸面  2-未获得  3-不可用
    /**
     * Stays false until setOnline is called.
     */
    private boolean online;
    private long modifyTime;
    private long createTime;
    /**
     * Kept as an int rather than a boolean, so any value, not just 0 or 1, is stored unchanged.
     */
    private int isDelete;
    private int roleSort;
    private String personModelOneOne;     //头像裁剪信息
    private String userNickName;
    private String userHeadImg;
    /**
     * Held as text, not a number; any parsing is left to whoever reads it.
     */
    private String scale;
    private String envSetting;
    private long modelUserId;
    private String modelUserName;
    /**
     * Both paging values default to 0 when unset.
     */
    private int pageNum;
    private int pageSize;

    /**
     * Has no initializer, so it stays null until setRoleImagesList is called, and callers must
     * check for null before iterating.
     */
    private List<RoleImagesListBean> roleImagesList;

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

    /**
     * The declared return type is Object, so the int is auto-boxed to an Integer on each call. The
     * result is therefore never null, and callers need a cast to use it as a number. For example,
     * pageNum 2 comes back as Integer 2.
     */
    public Object getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Same boxing as getPageNum: it returns an Integer typed as Object, while setPageSize takes a
     * plain int.
     */
    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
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

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public long getModelUserId() {
        return modelUserId;
    }

    public void setModelUserId(long modelUserId) {
        this.modelUserId = modelUserId;
    }

    public String getModelUserName() {
        return modelUserName;
    }

    public void setModelUserName(String modelUserName) {
        this.modelUserName = modelUserName;
    }

    public String getEnvSetting() {
        return envSetting;
    }

    public void setEnvSetting(String envSetting) {
        this.envSetting = envSetting;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this bean.
     */
    public List<RoleImagesListBean> getRoleImagesList() {
        return roleImagesList;
    }

    public void setRoleImagesList(List<RoleImagesListBean> roleImagesList) {
        this.roleImagesList = roleImagesList;
    }
}
