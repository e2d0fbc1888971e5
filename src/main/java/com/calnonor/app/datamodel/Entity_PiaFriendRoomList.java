/*
 * Holds one room entry as plain fields: room and player counts, ids, names, image strings, the
 * owner's profile fields and a list of strings. It moves between components as a Parcelable.
 * Values enter through setters or the Parcel constructor and leave through getters or
 * writeToParcel, and nothing is computed or checked. The Parcel constructor and writeToParcel must
 * walk the eighteen fields in one shared order with matching types, and Android rebuilds an
 * instance from a Parcel through CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_PiaFriendRoomList implements Parcelable {
    private long piaRoomId;
    private int roomStatus;
    /**
     * No check keeps currentPlayerNum at or below playerNum; both are stored exactly as set or
     * read.
     */
    private int currentPlayerNum;
    private int playerNum;
    private long ipId;
    private String ipName;
    private String ipLogo;
    private String cover;
    private long piaDramaId;
    private String piaDramaName;
    private String piaDramaCover;
    private String subjectName;
    private long userId;
    private String nickName;
    private String headImg;
    private int sex;
    private int isFriend;
    private List<String> roleUrlList;

    /**
     * No-argument constructor leaves the numbers at 0 and the strings and list at null until
     * setters run.
     */
    public Entity_PiaFriendRoomList(){}

    /**
     * Reads each field in the order writeToParcel wrote it. A Parcel carries no field names, so
     * moving one read, or reading an int where a long was written, shifts every later value; for
     * example, swapping the reads of roomStatus and currentPlayerNum would silently exchange those
     * two counts.
     */
    protected Entity_PiaFriendRoomList(Parcel in) {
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
        subjectName = in.readString();
        userId = in.readLong();
        nickName = in.readString();
        headImg = in.readString();
        sex = in.readInt();
        isFriend = in.readInt();
        // createStringArrayList matches writeStringList: a null list comes back as null and an
        // empty list as an empty ArrayList.
        roleUrlList = in.createStringArrayList();
    }

    /**
     * Writes the same eighteen fields in constructor order, so a field added here must be read at
     * the same position in the Parcel constructor.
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
        dest.writeString(subjectName);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(sex);
        dest.writeInt(isFriend);
        dest.writeStringList(roleUrlList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR; createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Entity_PiaFriendRoomList> CREATOR = new Creator<Entity_PiaFriendRoomList>() {
        @Override
        public Entity_PiaFriendRoomList createFromParcel(Parcel in) {
            return new Entity_PiaFriendRoomList(in);
        }

        @Override
        public Entity_PiaFriendRoomList[] newArray(int size) {
            return new Entity_PiaFriendRoomList[size];
        }
    };

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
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

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<String> getRoleUrlList() {
        return roleUrlList;
    }

    /**
     * Keeps the given reference rather than a copy; null is allowed and is written as a null list.
     */
    public void setRoleUrlList(List<String> roleUrlList) {
        this.roleUrlList = roleUrlList;
    }
}
