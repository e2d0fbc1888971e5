/*
 * Carries data for an active gift from a friend: two dialog lists, a head image URL, feel and
 * follow values, and an optional position and Y rotation, all flattened to a Parcel. writeToParcel
 * and the Parcel constructor follow the same sequence: a String list, a String, two ints, a typed
 * list of TriggerEventDialog built through its CREATOR, and then four nullable Floats, each
 * preceded by a presence byte. The lists start empty when built with the no-argument constructor,
 * but the Parcel constructor replaces them with whatever the parcel holds.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 主动赠送
 */

public class Entity_FriendsGive implements Parcelable{
    private List<String> triggerDialogList = new ArrayList<>();
    private String headUrl;
    private int feelValue;
    private int followStatus;
    private List<TriggerEventDialog> triggerEventDialogList = new ArrayList<>();
    /**
     * These are boxed Floats rather than float so an absent coordinate can be null, which the
     * parcel code encodes with a marker byte.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;

    protected Entity_FriendsGive(Parcel in) {
        triggerDialogList = in.createStringArrayList();
        headUrl = in.readString();
        feelValue = in.readInt();
        followStatus = in.readInt();
        // Relies on TriggerEventDialog.CREATOR to rebuild each element, so that class's own write
        // and read order must also agree.
        triggerEventDialogList = in.createTypedArrayList(TriggerEventDialog.CREATOR);
        // A 0 byte means the writer had null and wrote no float after it, and any other byte means
        // a float follows. Reading the float unconditionally would consume the data meant for the
        // next field and misalign everything after it.
        if (in.readByte() == 0) {
            positionX = null;
        } else {
            positionX = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionY = null;
        } else {
            positionY = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionZ = null;
        } else {
            positionZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(triggerDialogList);
        dest.writeString(headUrl);
        dest.writeInt(feelValue);
        dest.writeInt(followStatus);
        dest.writeTypedList(triggerEventDialogList);
        // The null check comes first because writeFloat takes a primitive, and unboxing a null
        // Float would throw NullPointerException. For example, positionX 1.5 writes byte 1 and
        // then 1.5, while null writes only byte 0.
        if (positionX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionX);
        }
        if (positionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionY);
        }
        if (positionZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionZ);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_FriendsGive> CREATOR = new Creator<Entity_FriendsGive>() {
        @Override
        public Entity_FriendsGive createFromParcel(Parcel in) {
            return new Entity_FriendsGive(in);
        }

        @Override
        public Entity_FriendsGive[] newArray(int size) {
            return new Entity_FriendsGive[size];
        }
    };

    /**
     * Returns the held list itself, so changes the caller makes show up in this object and in the
     * next writeToParcel.
     */
    public List<String> getTriggerDialogList() {
        return triggerDialogList;
    }

    public void setTriggerDialogList(List<String> triggerDialogList) {
        this.triggerDialogList = triggerDialogList;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public List<TriggerEventDialog> getTriggerEventDialogList() {
        return triggerEventDialogList;
    }

    public void setTriggerEventDialogList(List<TriggerEventDialog> triggerEventDialogList) {
        this.triggerEventDialogList = triggerEventDialogList;
    }

    public Float getPositionX() {
        return positionX;
    }

    public void setPositionX(Float positionX) {
        this.positionX = positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void setPositionY(Float positionY) {
        this.positionY = positionY;
    }

    public Float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(Float positionZ) {
        this.positionZ = positionZ;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public Entity_FriendsGive() {
    }
}
