/*
 * Carries the result of creating a live room between Android components as a Parcelable: the room,
 * its player list, the current user's room object, an onlooker count, a join count, a version
 * number and the visitor's id, name and uuid. writeToParcel flattens the fields in one fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The nullable joinTimes travels behind a presence byte, while the other scalar fields
 * are primitives that are always written. The getters and setters only read and replace the
 * fields.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_CreateLiveRoom implements Parcelable {
    private LiveRoomBean liveRoom;
    private int onlookerNum;
    private List<PlayerListBean> playerList;
    private PiaLiveGameResponse liveRoomUser;
    private Integer joinTimes;
    private int wsVersion;
    private long visitorId;
    private String visitorName;
    private String visitorUuid;

    /**
     * Android's Parcel machinery looks up this static CREATOR by name to rebuild instances and
     * typed arrays, so it must stay public, static and final.
     */
    public static final Creator<Entity_CreateLiveRoom> CREATOR = new Creator<Entity_CreateLiveRoom>() {
        @Override
        public Entity_CreateLiveRoom createFromParcel(Parcel in) {
            return new Entity_CreateLiveRoom(in);
        }

        @Override
        public Entity_CreateLiveRoom[] newArray(int size) {
            return new Entity_CreateLiveRoom[size];
        }
    };

    public Entity_CreateLiveRoom() {
    }

    /**
     * Reads must match writeToParcel field for field; inserting or reordering a field in only one
     * of the two methods shifts every later value and mixes up ints, longs and strings.
     */
    protected Entity_CreateLiveRoom(Parcel in) {
        this.liveRoom = in.readParcelable(LiveRoomBean.class.getClassLoader());
        this.onlookerNum = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // playerList can come back null.
        this.playerList = in.createTypedArrayList(PlayerListBean.CREATOR);
        this.liveRoomUser = in.readParcelable(PiaLiveGameResponse.class.getClassLoader());
        // Presence flag: byte 0 means joinTimes was null and no int follows, so the readInt is
        // skipped. For example, 5 is written as byte 1 then int 5, and a null as the single byte
        // 0.
        byte tmpJoinTimes = in.readByte();
        this.joinTimes = tmpJoinTimes == 0 ? null : in.readInt();
        this.wsVersion = in.readInt();
        this.visitorId = in.readLong();
        this.visitorName = in.readString();
        this.visitorUuid = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero states that no file descriptors are carried in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.liveRoom, flags);
        dest.writeInt(this.onlookerNum);
        dest.writeTypedList(this.playerList);
        dest.writeParcelable(this.liveRoomUser, flags);
        // The null check must come before writeInt, because unboxing a null Integer would throw.
        if (this.joinTimes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.joinTimes);
        }
        dest.writeInt(this.wsVersion);
        dest.writeLong(this.visitorId);
        dest.writeString(this.visitorName);
        dest.writeString(this.visitorUuid);
    }

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    public int getOnlookerNum() {
        return onlookerNum;
    }

    public void setOnlookerNum(int onlookerNum) {
        this.onlookerNum = onlookerNum;
    }

    public List<PlayerListBean> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<PlayerListBean> playerList) {
        this.playerList = playerList;
    }

    public PiaLiveGameResponse getLiveRoomUser() {
        return liveRoomUser;
    }

    public void setLiveRoomUser(PiaLiveGameResponse liveRoomUser) {
        this.liveRoomUser = liveRoomUser;
    }

    public Integer getJoinTimes() {
        return joinTimes;
    }

    public void setJoinTimes(Integer joinTimes) {
        this.joinTimes = joinTimes;
    }

    public int getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(int wsVersion) {
        this.wsVersion = wsVersion;
    }

    public long getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(long visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorUuid() {
        return visitorUuid;
    }

    public void setVisitorUuid(String visitorUuid) {
        this.visitorUuid = visitorUuid;
    }

}
