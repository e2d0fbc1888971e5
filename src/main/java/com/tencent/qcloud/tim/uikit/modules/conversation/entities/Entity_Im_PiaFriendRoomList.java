/*
 * Carries one room entry, with its room, IP, script and user details, through a Parcel for Android
 * component transfer. The protected constructor, which CREATOR calls, reads fields in the same
 * order writeToParcel writes them, ending with the string list. Numbers are primitives, so no null
 * flags are needed, and a default-built object holds zeros. The only state is the fields, and the
 * accessors store and return values without checks.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike AvatarWorldRoleResponse, the ids and counts are primitives, so an unset value reads as 0
 * instead of null.
 */
public class Entity_Im_PiaFriendRoomList implements Parcelable {
    //房间id
    private long piaRoomId;
    //房间状态，1未开始，2剧本静默，3游戏中，4复盘，5开场白，6结束，7已取消
    private int roomStatus;
    //当前房间人数
    private int currentPlayerNum;
    //设置的房间人数
    private int playerNum;
    //ip id
    private long ipId;
    //ip 名称
    private String ipName;
    //ip 头像
    private String ipLogo;
    //ip图片
    private String cover;
    //剧本id
    private long piaDramaId;
    //剧本名称
    private String piaDramaName;
    //剧本对应的封面
    private String piaDramaCover;
    //用户ID
    private long userId;
    //关注用户昵称
    private String nickName;
    //关注用户头像
    private String headImg;
    //用户性别(1男 2女)
    private int sex;
    //是否是好友(在关注列表中使用)(0:非好友,1:好友)
    private int isFriend;

    /**
     * Carried last in the parcel. It stays null until set, or until a null list is read back.
     */
    private List<String> roleUrlList;

    /**
     * Leaves numbers at 0 and references null. A roomStatus of 0 lies outside the 1–7 codes listed
     * above until setRoomStatus is called.
     */
    public Entity_Im_PiaFriendRoomList() {
    }

    /**
     * Reads are positional, so the sequence of long, int and String calls must mirror
     * writeToParcel line for line.
     */
    protected Entity_Im_PiaFriendRoomList(Parcel in) {
        piaRoomId = in.readLong();
        roomStatus = in.readInt();
        currentPlayerNum = in.readInt();
        playerNum = in.readInt();
        ipId = in.readLong();
        ipName = in.readString();
        ipLogo = in.readString();
        cover = in.readString();
        piaDramaId = in.readLong();
        piaDramaName = in.readString();
        piaDramaCover = in.readString();
        userId = in.readLong();
        nickName = in.readString();
        headImg = in.readString();
        sex = in.readInt();
        isFriend = in.readInt();
        // createStringArrayList builds a new ArrayList from the parcel and gives back null when a
        // null list was written.
        roleUrlList = in.createStringArrayList();
    }

    /**
     * Example: piaRoomId=7 and roomStatus=3 write long 7 then int 3, followed by currentPlayerNum
     * and the rest in field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(piaRoomId);
        dest.writeInt(roomStatus);
        dest.writeInt(currentPlayerNum);
        dest.writeInt(playerNum);
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeString(ipLogo);
        dest.writeString(cover);
        dest.writeLong(piaDramaId);
        dest.writeString(piaDramaName);
        dest.writeString(piaDramaCover);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(sex);
        dest.writeInt(isFriend);
        // writeStringList records the list's size before its items, which lets
        // createStringArrayList restore both null and empty lists.
        dest.writeStringList(roleUrlList);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static CREATOR by name when unparcelling, and createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<Entity_Im_PiaFriendRoomList> CREATOR = new Creator<Entity_Im_PiaFriendRoomList>() {
        @Override
        public Entity_Im_PiaFriendRoomList createFromParcel(Parcel in) {
            return new Entity_Im_PiaFriendRoomList(in);
        }

        @Override
        public Entity_Im_PiaFriendRoomList[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new Entity_Im_PiaFriendRoomList[size];
        }
    };

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    /**
     * Returns the raw status code. Neither the getter nor setRoomStatus rejects values outside
     * 1–7.
     */
    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    /**
     * Nothing here keeps currentPlayerNum at or below playerNum. Any such rule must be enforced by
     * callers.
     */
    public int getCurrentPlayerNum() {
        return currentPlayerNum;
    }

    public void setCurrentPlayerNum(int currentPlayerNum) {
        this.currentPlayerNum = currentPlayerNum;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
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

    public String getIpLogo() {
        return ipLogo;
    }

    public void setIpLogo(String ipLogo) {
        this.ipLogo = ipLogo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public String getPiaDramaName() {
        return piaDramaName;
    }

    public void setPiaDramaName(String piaDramaName) {
        this.piaDramaName = piaDramaName;
    }

    public String getPiaDramaCover() {
        return piaDramaCover;
    }

    public void setPiaDramaCover(String piaDramaCover) {
        this.piaDramaCover = piaDramaCover;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Stored as an int, with 0 for not a friend and 1 for a friend, rather than a boolean. Compare
     * with == 1.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it also change this object.
     */
    public List<String> getRoleUrlList() {
        return roleUrlList;
    }

    /**
     * Stores the given reference without copying, and null is accepted.
     */
    public void setRoleUrlList(List<String> roleUrlList) {
        this.roleUrlList = roleUrlList;
    }
}
