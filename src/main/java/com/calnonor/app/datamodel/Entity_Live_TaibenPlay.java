/*
 * Plain data holder for a live-room play in a shorter form than Entity_Live_NewPlay: author, IP,
 * room type and its extension, usage count, audit state, follow flag and a cover field. It has
 * only getters and setters, with no derived values, and does not implement Parcelable.
 */
package com.calnonor.app.datamodel;

public class Entity_Live_TaibenPlay {
    /**
     * piaLiveRoomPlayId : 房间玩法Id
     * playName : 名称
     * playContent : 玩法介绍
     * cutContent : 封面图库
     * authorUserId : 作者id
     * nickName : 作者昵称
     * headImg : 作者头像
     * ipId : IP
     * ipName : IP名称
     * roomType : 房间类型
     * subjectName : 房间类型名称
     * roomTypeEx : 房间扩展类型
     * subjectNameEx : 房间类型扩展名称
     * useNum : 总使用次数
     * auditStatus : 审核状态
     * onFocus : 是否关注
     */

    private long piaLiveRoomPlayId;
    private String playName;
    private String playContent;
    /**
     * An int, although the note above describes it as a cover gallery. No image list is held here.
     */
    private int cutContent;
    private long authorUserId;
    private String nickName;
    private String headImg;
    private long ipId;
    private String ipName;
    private int roomType;
    private String subjectName;
    private int useNum;
    private int auditStatus;
    private boolean onFocus;
    /**
     * Boxed, unlike the primitive roomType just above, so a play with no extension type reads
     * null. Callers must check it before unboxing, for example before a switch on its value.
     */
    private Integer roomTypeEx;
    /**
     * Paired with roomTypeEx but independent of it: either may be set without the other.
     */
    private String subjectNameEx;

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayContent() {
        return playContent;
    }

    public void setPlayContent(String playContent) {
        this.playContent = playContent;
    }

    public int getCutContent() {
        return cutContent;
    }

    public void setCutContent(int cutContent) {
        this.cutContent = cutContent;
    }

    public long getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(long authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Integer getRoomTypeEx() {
        return roomTypeEx;
    }

    public void setRoomTypeEx(Integer roomTypeEx) {
        this.roomTypeEx = roomTypeEx;
    }

    public String getSubjectNameEx() {
        return subjectNameEx;
    }

    public void setSubjectNameEx(String subjectNameEx) {
        this.subjectNameEx = subjectNameEx;
    }
}
