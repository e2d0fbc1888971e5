/*
 * Holds a headUrl string, an int feelValue and a list of dialog entries, writes them to a Parcel
 * in that order, and rebuilds them through CREATOR in the same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_VisitRoleEvent implements Parcelable {

    public static final Creator<Entity_VisitRoleEvent> CREATOR = new Creator<Entity_VisitRoleEvent>() {
        @Override
        public Entity_VisitRoleEvent createFromParcel(Parcel in) {
            return new Entity_VisitRoleEvent(in);
        }

        @Override
        public Entity_VisitRoleEvent[] newArray(int size) {
            return new Entity_VisitRoleEvent[size];
        }
    };
    private String headUrl;
    private int feelValue;
    /**
     * Starts as an empty list for the no-arg constructor, so getDialogList returns non-null until
     * setDialogList(null) is called; the Parcel constructor replaces this list with the rebuilt
     * one.
     */
    private List<Entity_DialogEntityList> dialogList = new ArrayList<>();

    public Entity_VisitRoleEvent() {
    }

    protected Entity_VisitRoleEvent(Parcel in) {
        headUrl = in.readString();
        feelValue = in.readInt();
        // Gives null if a null list was written, otherwise a new ArrayList built with
        // Entity_DialogEntityList.CREATOR, so after a round trip this field can be null even
        // though it starts empty.
        dialogList = in.createTypedArrayList(Entity_DialogEntityList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headUrl);
        dest.writeInt(feelValue);
        dest.writeTypedList(dialogList);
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

    /**
     * Returns the stored list itself, not a copy, so dialogs added or removed by the caller change
     * this object.
     */
    public List<Entity_DialogEntityList> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<Entity_DialogEntityList> dialogList) {
        this.dialogList = dialogList;
    }
}
