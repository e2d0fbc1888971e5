/*
 * Carries three int values, a long role id and a list of dialog entries, and copies them to and
 * from an Android Parcel. writeToParcel writes the five fields in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so any change to one
 * method must be made in the other at the same position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_EventDialogRoleEntityList implements Parcelable {

    private int isFollow;
    private int isLike;
    private int increaseFeelValue;
    private long avatarRoleId;
    /**
     * Starts empty rather than null, but setAvatarDialogResponseList or a Parcel round trip can
     * leave it null, since createTypedArrayList gives back null when a null list was written.
     */
    private List<Entity_DialogEntityList> avatarDialogResponseList = new ArrayList<>();

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object and
     * are written out by writeToParcel.
     */
    public List<Entity_DialogEntityList> getAvatarDialogResponseList() {
        return avatarDialogResponseList;
    }

    public void setAvatarDialogResponseList(List<Entity_DialogEntityList> avatarDialogResponseList) {
        this.avatarDialogResponseList = avatarDialogResponseList;
    }

    public int getIncreaseFeelValue() {
        return increaseFeelValue;
    }

    public void setIncreaseFeelValue(int increaseFeelValue) {
        this.increaseFeelValue = increaseFeelValue;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Entity_EventDialogRoleEntityList() {
    }

    /**
     * Reads int, int, typed list, int, long, exactly as writeToParcel writes them; reading in
     * another order or width would shift every later value.
     */
    protected Entity_EventDialogRoleEntityList(Parcel in) {
        this.isFollow = in.readInt();
        this.isLike = in.readInt();
        this.avatarDialogResponseList = in.createTypedArrayList(Entity_DialogEntityList.CREATOR);
        this.increaseFeelValue = in.readInt();
        this.avatarRoleId = in.readLong();
    }

    public static final Creator<Entity_EventDialogRoleEntityList> CREATOR = new Creator<Entity_EventDialogRoleEntityList>() {
        @Override
        public Entity_EventDialogRoleEntityList createFromParcel(Parcel source) {
            return new Entity_EventDialogRoleEntityList(source);
        }

        @Override
        public Entity_EventDialogRoleEntityList[] newArray(int size) {
            return new Entity_EventDialogRoleEntityList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isFollow);
        dest.writeInt(this.isLike);
        // Writes the list size and then each element through its own writeToParcel, which the
        // element type's CREATOR must mirror for the constructor to rebuild it.
        dest.writeTypedList(this.avatarDialogResponseList);
        dest.writeInt(this.increaseFeelValue);
        dest.writeLong(this.avatarRoleId);
    }

}
