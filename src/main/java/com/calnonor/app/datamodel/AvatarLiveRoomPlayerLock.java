/*
 * Bundles a nullable onlooker count, a nullable ws version number and a nested
 * AvatarLiveRoomPlayerResponse, and parcels them in that order. Each Integer is preceded by a 0/1
 * presence byte. The nested player is written with writeParcelable, so it is rebuilt through its
 * own CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarLiveRoomPlayerLock implements Parcelable {
    private Integer onlookerNum;    //旁观人数
    private Integer wsVersion;      //ws版本号
    private AvatarLiveRoomPlayerResponse player;    //表演者内容

    public AvatarLiveRoomPlayerLock() {
    }

    protected AvatarLiveRoomPlayerLock(Parcel in) {
        if (in.readByte() == 0) {
            onlookerNum = null;
        } else {
            onlookerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            wsVersion = null;
        } else {
            wsVersion = in.readInt();
        }
        // The class loader lets readParcelable resolve the player's class from the name written
        // with it. A null player reads back as null.
        player = in.readParcelable(AvatarLiveRoomPlayerResponse.class.getClassLoader());
    }

    public static final Creator<AvatarLiveRoomPlayerLock> CREATOR = new Creator<AvatarLiveRoomPlayerLock>() {
        @Override
        public AvatarLiveRoomPlayerLock createFromParcel(Parcel in) {
            return new AvatarLiveRoomPlayerLock(in);
        }

        @Override
        public AvatarLiveRoomPlayerLock[] newArray(int size) {
            return new AvatarLiveRoomPlayerLock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count before the version, which matches the reads in the Parcel constructor.
        // Dropping a marker byte here would misalign every later read.
        if (onlookerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onlookerNum);
        }
        if (wsVersion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(wsVersion);
        }
        // Passes flags through to the nested player's writeToParcel.
        dest.writeParcelable(player, flags);
    }

    public Integer getOnlookerNum() {
        return onlookerNum;
    }

    public void setOnlookerNum(Integer onlookerNum) {
        this.onlookerNum = onlookerNum;
    }

    public Integer getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(Integer wsVersion) {
        this.wsVersion = wsVersion;
    }

    public AvatarLiveRoomPlayerResponse getPlayer() {
        return player;
    }

    public void setPlayer(AvatarLiveRoomPlayerResponse player) {
        this.player = player;
    }
}
