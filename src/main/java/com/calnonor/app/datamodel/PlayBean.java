/*
 * Plain data holder for a record with ids, names, content text, counts, status ints, long
 * timestamps and several fields typed Object, with a getter and setter for each field. It declares
 * no constructor, so the default no-argument one leaves numbers at 0 and references null. It does
 * no validation or conversion. Unlike the Parcelable beans beside it, it has no Parcel support.
 */
package com.calnonor.app.datamodel;

public class PlayBean {

    private long playId;
    private String playName;
    private long ipId;
    private String ipName;
    private String content;
    private long userId;
    private String backgroundColor;
    private int usedTimes;
    private int likes;
    private int playStatus;
    private String auditingContent;
    private long envModelId;
    private String envContent;
    /**
     * chosen, isDelete, playStatus and modifyStatus are plain ints; this class attaches no meaning
     * to their values and accepts any int.
     */
    private int chosen;
    private int isDelete;
    /**
     * createTime and modifyTime are stored and returned as given, with no unit conversion.
     */
    private long createTime;
    private long modifyTime;
    /**
     * Fields typed Object accept whatever the setter receives. Readers must check and cast the
     * returned value themselves, and null means nothing was set.
     */
    private Object roles;
    private Object imagesList;
    private Object playLabelList;
    private Object userNickName;
    private Object headImg;
    private Object piaUseNum;
    private Object playLiked;
    private int modifyStatus;
    private int sourcePlayId;
    private Object roleCount;
    private int weight;

    /**
     * Accessors only store and return; setting one field never changes another.
     */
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

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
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

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getEnvContent() {
        return envContent;
    }

    public void setEnvContent(String envContent) {
        this.envContent = envContent;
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
     * Returns the stored reference itself, so changes made to a mutable object returned here are
     * also seen through this bean.
     */
    public Object getRoles() {
        return roles;
    }

    public void setRoles(Object roles) {
        this.roles = roles;
    }

    public Object getImagesList() {
        return imagesList;
    }

    public void setImagesList(Object imagesList) {
        this.imagesList = imagesList;
    }

    public Object getPlayLabelList() {
        return playLabelList;
    }

    public void setPlayLabelList(Object playLabelList) {
        this.playLabelList = playLabelList;
    }

    public Object getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(Object userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * headImg is typed Object here, not String, so callers wanting text must cast or convert it.
     */
    public Object getHeadImg() {
        return headImg;
    }

    public void setHeadImg(Object headImg) {
        this.headImg = headImg;
    }

    /**
     * piaUseNum, playLiked and roleCount hold whatever object was set, such as a boxed number or
     * null, with no conversion to a primitive.
     */
    public Object getPiaUseNum() {
        return piaUseNum;
    }

    public void setPiaUseNum(Object piaUseNum) {
        this.piaUseNum = piaUseNum;
    }

    public Object getPlayLiked() {
        return playLiked;
    }

    public void setPlayLiked(Object playLiked) {
        this.playLiked = playLiked;
    }

    public int getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(int modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public int getSourcePlayId() {
        return sourcePlayId;
    }

    public void setSourcePlayId(int sourcePlayId) {
        this.sourcePlayId = sourcePlayId;
    }

    public int getChosen() {
        return chosen;
    }

    public void setChosen(int chosen) {
        this.chosen = chosen;
    }

    public Object getRoleCount() {
        return roleCount;
    }

    public void setRoleCount(Object roleCount) {
        this.roleCount = roleCount;
    }

    /**
     * weight is returned exactly as set; this class applies no ordering or range to it.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
