/*
 * Pairs a name with a list of Entity_Event_DressList items and copies both through an Android
 * Parcel. writeToParcel writes the name and then the typed list, and the Parcel constructor,
 * reached through CREATOR, reads them back in that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_Event_Dress implements Parcelable {

    private String name;
    /**
     * Starts empty; a null list set through setSuitList comes back null after parceling, because
     * createTypedArrayList returns null for it.
     */
    private List<Entity_Event_DressList> suitList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Entity_Event_DressList> getSuitList() {
        return suitList;
    }

    public void setSuitList(List<Entity_Event_DressList> suitList) {
        this.suitList = suitList;
    }

    public Entity_Event_Dress() {
    }

    /**
     * Entity_Event_DressList must provide a CREATOR so each list element can be rebuilt from the
     * stream.
     */
    protected Entity_Event_Dress(Parcel in) {
        this.name = in.readString();
        this.suitList = in.createTypedArrayList(Entity_Event_DressList.CREATOR);
    }

    public static final Creator<Entity_Event_Dress> CREATOR = new Creator<Entity_Event_Dress>() {
        @Override
        public Entity_Event_Dress createFromParcel(Parcel source) {
            return new Entity_Event_Dress(source);
        }

        @Override
        public Entity_Event_Dress[] newArray(int size) {
            return new Entity_Event_Dress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.suitList);
    }
}
