/*
 * Pairs an event name string with an int type and makes the pair Parcelable: writeToParcel writes
 * the string then the int, the Parcel constructor reads them back in that order, and CREATOR
 * builds instances from a Parcel through it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class EventNext implements Parcelable {

    private String eventName;
    private int type;

    public EventNext() {
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reading the int before the string would misread the stream, so this order must mirror
     * writeToParcel.
     */
    protected EventNext(Parcel in) {
        eventName = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventNext> CREATOR = new Creator<EventNext>() {
        @Override
        public EventNext createFromParcel(Parcel in) {
            return new EventNext(in);
        }

        @Override
        public EventNext[] newArray(int size) {
            return new EventNext[size];
        }
    };
}
