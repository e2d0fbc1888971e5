/*
 * Carries the result of creating a room of the avatar kind as a Parcelable: the room, a player
 * list, the user's room object, nullable onlooker, version and suit-type integers, and the
 * visitor's name and id. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Each nullable
 * Integer is preceded by a presence byte, so null and zero survive the round trip as different
 * values. The getters and setters only read and replace the fields.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_CreateModellingLiveRoom implements Parcelable {
    private AvatarLiveRoomResponse liveRoom;
    /**
     * A new instance starts with an empty list rather than null, but unparceling replaces it with
     * whatever was written, which is null if a null list was sent.
     */
    private List<AvatarLiveRoomPlayerResponse> playerList = new ArrayList<AvatarLiveRoomPlayerResponse>();
    private AvatarLiveRoomUserResponse liveRoomUser;
    /**
     * onlookerNum, wsVersion and suitType are boxed, so each can be null and each needs its own
     * flag byte in the parcel.
     */
    private Integer onlookerNum;
    private String visitorName;
    /**
     * visitorId is a primitive long: it defaults to 0 and is written unconditionally, with no null
     * marker.
     */
    private long visitorId;
    private Integer wsVersion;
    private Integer suitType;

    public static final Creator<Entity_CreateModellingLiveRoom> CREATOR = new Creator<Entity_CreateModellingLiveRoom>() {
        @Override
        public Entity_CreateModellingLiveRoom createFromParcel(Parcel in) {
            return new Entity_CreateModellingLiveRoom(in);
        }

        @Override
        public Entity_CreateModellingLiveRoom[] newArray(int size) {
            return new Entity_CreateModellingLiveRoom[size];
        }
    };

    public Entity_CreateModellingLiveRoom() {
    }

    /**
     * The read order must mirror writeToParcel exactly; changing the order in only one method
     * makes every later read pick up the wrong bytes.
     */
    protected Entity_CreateModellingLiveRoom(Parcel in) {
        this.liveRoom = in.readParcelable(AvatarLiveRoomResponse.class.getClassLoader());
        this.playerList = in.createTypedArrayList(AvatarLiveRoomPlayerResponse.CREATOR);
        this.liveRoomUser = in.readParcelable(AvatarLiveRoomUserResponse.class.getClassLoader());
        // Flag byte 0 means null with no int following. For example, an onlookerNum of 12 arrives
        // as byte 1 then int 12.
        byte tmpOnlookerNum = in.readByte();
        this.onlookerNum = tmpOnlookerNum == 0 ? null : in.readInt();
        this.visitorName = in.readString();
        this.visitorId = in.readLong();
        // wsVersion and suitType follow visitorId, each decoded by the same flag-then-int pattern.
        byte tmpWsVersion = in.readByte();
        this.wsVersion = tmpWsVersion == 0 ? null : in.readInt();
        byte tmpSuitType = in.readByte();
        this.suitType = tmpSuitType == 0 ? null : in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, so their classes are recorded and resolved on
        // read with the class loaders passed in the constructor.
        dest.writeParcelable(this.liveRoom, flags);
        dest.writeTypedList(this.playerList);
        dest.writeParcelable(this.liveRoomUser, flags);
        // Each boxed field is checked for null before writeInt, because unboxing a null would
        // throw; the byte written here is the flag the constructor tests.
        if (this.onlookerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.onlookerNum);
        }
        dest.writeString(this.visitorName);
        dest.writeLong(this.visitorId);
        if (this.wsVersion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.wsVersion);
        }
        if (this.suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.suitType);
        }
    }

    public AvatarLiveRoomResponse getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(AvatarLiveRoomResponse liveRoom) {
        this.liveRoom = liveRoom;
    }

    public List<AvatarLiveRoomPlayerResponse> getPlayerList() {
        return playerList;
    }

    /**
     * The setter keeps the caller's list object itself, so later changes the caller makes to that
     * list show in this instance.
     */
    public void setPlayerList(List<AvatarLiveRoomPlayerResponse> playerList) {
        this.playerList = playerList;
    }

    public AvatarLiveRoomUserResponse getLiveRoomUser() {
        return liveRoomUser;
    }

    public void setLiveRoomUser(AvatarLiveRoomUserResponse liveRoomUser) {
        this.liveRoomUser = liveRoomUser;
    }

    public Integer getOnlookerNum() {
        return onlookerNum;
    }

    public void setOnlookerNum(Integer onlookerNum) {
        this.onlookerNum = onlookerNum;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public long getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(long visitorId) {
        this.visitorId = visitorId;
    }

    public Integer getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(Integer wsVersion) {
        this.wsVersion = wsVersion;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

}
