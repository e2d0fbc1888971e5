/*
 * Carries a room's state: ids, status, target text, host user id, voice flag, player and viewer
 * counts, and the lineup list. It can be passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order, including the one-byte null
 * marker that precedes the optional remaining-player count.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 房间信息
 */

public class Entity_JoinRoomBean implements Parcelable {


    /**
     * piaRoomId : 房间ID
     * piaDramaId : 剧ID
     * ipId : ip
     * roomStatus : 房间状态
     * target : 目标（配置）
     * userId : 房主用户id
     * voice : 流程语音
     * playerNum : 阵容人数
     * remainingPlayerNum : 剩余库存人数
     * viewerNum : 观众数量
     * piaRoomUserList : 房间用户列表(阵容)
     */

    private long piaRoomId;
    private long piaDramaId;
    private long ipId;
    private int roomStatus;
    private String target;
    private long userId;
    private int voice;
    private int playerNum;
    /**
     * Boxed so "unknown" (null) can be told apart from a real count of 0. That is why it alone
     * gets a presence byte in the Parcel.
     */
    private Integer remainingPlayerNum;
    private int viewerNum;
    /**
     * Not initialised here. A bean built with the no-arg constructor returns null from
     * getPiaRoomUserList until it is set.
     */
    private List<PiaRoomUserListBean> piaRoomUserList;
    /**
     * Not listed in the field notes above. It is the last value in the Parcel layout.
     */
    private int joinOnlookerTimes;

    public Entity_JoinRoomBean() {
    }

    /**
     * The order is long, long, long, int, string, long, int, int, then an optional int, then int,
     * list, int. It must mirror writeToParcel exactly.
     */
    protected Entity_JoinRoomBean(Parcel in) {
        piaRoomId = in.readLong();
        piaDramaId = in.readLong();
        ipId = in.readLong();
        roomStatus = in.readInt();
        target = in.readString();
        userId = in.readLong();
        voice = in.readInt();
        playerNum = in.readInt();
        // A 0 marker means the writer had null, so nothing else is read for this field. For
        // example, remainingPlayerNum = 3 is written as byte 1 then int 3 and read back as 3,
        // while null is written as byte 0 alone.
        if (in.readByte() == 0) {
            remainingPlayerNum = null;
        } else {
            remainingPlayerNum = in.readInt();
        }
        viewerNum = in.readInt();
        piaRoomUserList = in.createTypedArrayList(PiaRoomUserListBean.CREATOR);
        joinOnlookerTimes = in.readInt();
    }

    public static final Creator<Entity_JoinRoomBean> CREATOR = new Creator<Entity_JoinRoomBean>() {
        @Override
        public Entity_JoinRoomBean createFromParcel(Parcel in) {
            return new Entity_JoinRoomBean(in);
        }

        @Override
        public Entity_JoinRoomBean[] newArray(int size) {
            return new Entity_JoinRoomBean[size];
        }
    };

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    /**
     * May return null. Callers that unbox it into an int must check it first or they get a
     * NullPointerException.
     */
    public Integer getRemainingPlayerNum() {
        return remainingPlayerNum;
    }

    public void setRemainingPlayerNum(Integer remainingPlayerNum) {
        this.remainingPlayerNum = remainingPlayerNum;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public List<PiaRoomUserListBean> getPiaRoomUserList() {
        return piaRoomUserList;
    }

    public void setPiaRoomUserList(List<PiaRoomUserListBean> piaRoomUserList) {
        this.piaRoomUserList = piaRoomUserList;
    }

    public int getJoinOnlookerTimes() {
        return joinOnlookerTimes;
    }

    public void setJoinOnlookerTimes(int joinOnlookerTimes) {
        this.joinOnlookerTimes = joinOnlookerTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(piaRoomId);
        dest.writeLong(piaDramaId);
        dest.writeLong(ipId);
        dest.writeInt(roomStatus);
        dest.writeString(target);
        dest.writeLong(userId);
        dest.writeInt(voice);
        dest.writeInt(playerNum);
        // Writes the presence byte first, so the reader knows whether an int follows. Writing the
        // int without the byte would misalign every field after it.
        if (remainingPlayerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remainingPlayerNum);
        }
        dest.writeInt(viewerNum);
        dest.writeTypedList(piaRoomUserList);
        // Written last to match the final read in the Parcel constructor. Any new field must be
        // added at the same position on both sides.
        dest.writeInt(joinOnlookerTimes);
    }
}
