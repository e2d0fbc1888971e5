/*
 * Flat record mixing primitive and boxed fields: two long ids, a boxed role id, name and image
 * strings, a focus flag, an int isNpc and a boxed sex.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Modelling_Live_Watch {

    private long avatarLiveRoomUserId;
    /**
     * Boxed Long that may be null, unlike the primitive avatarLiveRoomUserId; assigning a null
     * result to a long throws NullPointerException.
     */
    private Long avatarRoleId;
    private String headUrl;
    /**
     * An int rather than a boolean, so callers compare it to a number; an unset value reads as 0.
     */
    private int isNpc;
    private String name;
    private boolean onFocus;
    /**
     * Boxed Integer, so null means no value; in Entity_My_Follow, by contrast, sex is a primitive
     * int that defaults to 0.
     */
    private Integer sex;
    private String userHeadImg;
    private long userId;
    private String userNickName;

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIsNpc() {
        return isNpc;
    }

    public void setIsNpc(int isNpc) {
        this.isNpc = isNpc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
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
}
