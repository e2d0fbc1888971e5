/*
 * Pairs a list of PlayerListBean entries with a room user id and parcels them in that order, the
 * list first and then the long. Accessors store and return the list reference directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_Room_Owner implements Parcelable {

    private List<PlayerListBean> playerList;
    private long roomUserId;

    public Entity_Room_Owner() {
    }

    protected Entity_Room_Owner(Parcel in) {
        // The list is read first because writeTypedList wrote it first. PlayerListBean's CREATOR
        // rebuilds each element, and a null list comes back as null.
        playerList = in.createTypedArrayList(PlayerListBean.CREATOR);
        roomUserId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(playerList);
        dest.writeLong(roomUserId);
    }

    public static final Parcelable.Creator<Entity_Room_Owner> CREATOR = new Creator<Entity_Room_Owner>() {
        @Override
        public Entity_Room_Owner createFromParcel(Parcel in) {
            return new Entity_Room_Owner(in);
        }

        @Override
        public Entity_Room_Owner[] newArray(int size) {
            return new Entity_Room_Owner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<PlayerListBean> getPlayerList() {
            return playerList;
        }

    public void setPlayerList(List<PlayerListBean> playerList) {
            this.playerList = playerList;
        }

    public long getRoomUserId() {
            return roomUserId;
        }

    public void setRoomUserId(long roomUserId) {
            this.roomUserId = roomUserId;
        }

}
