/*
 * Pairs an event name with an optional publishTime and implements Parcelable. writeToParcel writes
 * the string, then a presence byte and long, and the Parcel constructor reached through CREATOR
 * reads them back in that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendEvent implements Parcelable {
    /***
     * 最新事件
     */
    private String eventName;
    /***
     * 发生时间
     */
    private Long publishTime;

    public RecommendEvent() {
    }

    /**
     * The read order must match writeToParcel, because Parcel keeps no field names.
     */
    protected RecommendEvent(Parcel in) {
        eventName = in.readString();
        // Byte 0 means publishTime was null and no long follows.
        if (in.readByte() == 0) {
            publishTime = null;
        } else {
            publishTime = in.readLong();
        }
    }

    public static final Creator<RecommendEvent> CREATOR = new Creator<RecommendEvent>() {
        @Override
        public RecommendEvent createFromParcel(Parcel in) {
            return new RecommendEvent(in);
        }

        @Override
        public RecommendEvent[] newArray(int size) {
            return new RecommendEvent[size];
        }
    };

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * May return null, and unboxing that to a long throws NullPointerException.
     */
    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        // The presence byte lets a null publishTime round-trip as null rather than 0.
        if (publishTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(publishTime);
        }
    }
}
