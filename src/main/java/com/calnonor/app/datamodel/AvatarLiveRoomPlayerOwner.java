/*
 * Holds a list of player entries, a source room user nickname, a ws version number and a room user
 * id, and parcels them in that order. Unlike the boxed fields in the other responses, wsVersion
 * and roomUserId are primitives. They are written without a presence byte and default to 0 when
 * never set.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarLiveRoomPlayerOwner implements Parcelable {
    /**
     * Starts empty for objects built with the no-argument constructor. The Parcel constructor
     * replaces it, which yields null if a null list was written.
     */
    private List<AvatarLiveRoomPlayerResponse> playerList = new ArrayList<>();              //表演者内容
    private String      sourceRoomUserNickName;    //源房间用户昵称
    private int         wsVersion;          //ws版本号
    private long        roomUserId;

    public AvatarLiveRoomPlayerOwner() {
    }

    protected AvatarLiveRoomPlayerOwner(Parcel in) {
        // Read order must mirror writeToParcel: list, nickname, int, then long. The int and long
        // are read without checking any marker.
        playerList = in.createTypedArrayList(AvatarLiveRoomPlayerResponse.CREATOR);
        sourceRoomUserNickName = in.readString();
        wsVersion = in.readInt();
        roomUserId = in.readLong();
    }

    public static final Creator<AvatarLiveRoomPlayerOwner> CREATOR = new Creator<AvatarLiveRoomPlayerOwner>() {
        @Override
        public AvatarLiveRoomPlayerOwner createFromParcel(Parcel in) {
            return new AvatarLiveRoomPlayerOwner(in);
        }

        @Override
        public AvatarLiveRoomPlayerOwner[] newArray(int size) {
            return new AvatarLiveRoomPlayerOwner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(playerList);
        dest.writeString(sourceRoomUserNickName);
        dest.writeInt(wsVersion);
        dest.writeLong(roomUserId);
    }

    public List<AvatarLiveRoomPlayerResponse> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<AvatarLiveRoomPlayerResponse> playerList) {
        this.playerList = playerList;
    }

    public String getSourceRoomUserNickName() {
        return sourceRoomUserNickName;
    }

    public void setSourceRoomUserNickName(String sourceRoomUserNickName) {
        this.sourceRoomUserNickName = sourceRoomUserNickName;
    }

    public int getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(int wsVersion) {
        this.wsVersion = wsVersion;
    }

    public long getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(long roomUserId) {
        this.roomUserId = roomUserId;
    }
}
