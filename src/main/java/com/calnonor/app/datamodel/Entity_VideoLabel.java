/*
 * Extends Object_Label with a label id, a video id and a status code, and flattens only those
 * three values into a Parcel, reading them back through CREATOR in the same order: long, long,
 * int.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;

public class Entity_VideoLabel extends Object_Label implements Parcelable {

    public static final Creator<Entity_VideoLabel> CREATOR = new Creator<Entity_VideoLabel>() {
        @Override
        public Entity_VideoLabel createFromParcel(Parcel in) {
            return new Entity_VideoLabel(in);
        }

        @Override
        public Entity_VideoLabel[] newArray(int size) {
            return new Entity_VideoLabel[size];
        }
    };

    private long videoLabelId;
    private long videoId;
    private int labelStatus;

    public Entity_VideoLabel() {
    }

    /**
     * Reads only this class's fields; Object_Label is set up by its no-arg constructor, and no
     * state it holds is written or read by either parcel method.
     */
    protected Entity_VideoLabel(Parcel in) {
        videoLabelId = in.readLong();
        videoId = in.readLong();
        labelStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(videoLabelId);
        dest.writeLong(videoId);
        dest.writeInt(labelStatus);
    }

    @Override
    public long getVideoLabelId() {
        return videoLabelId;
    }

    @Override
    public void setVideoLabelId(long videoLabelId) {
        this.videoLabelId = videoLabelId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }
}
