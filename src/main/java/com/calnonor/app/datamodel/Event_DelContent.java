/*
 * Pairs a sub-content id with a content number and makes both Parcelable so they can travel
 * between Android components. Both values are boxed and may be null. writeToParcel emits a
 * presence byte before each value, and the Parcel constructor reads them back in the same order:
 * id first, number second.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Event_DelContent implements Parcelable {
    private Long avatarDramaSubContentId;
    private Integer contentNum;

    public Event_DelContent() {
    }

    protected Event_DelContent(Parcel in) {
        // A 0 byte restores null; otherwise the value follows. A contentNum of 3 arrives as byte 1
        // and then int 3, while a null one takes only the single 0 byte.
        if (in.readByte() == 0) {
            avatarDramaSubContentId = null;
        } else {
            avatarDramaSubContentId = in.readLong();
        }
        if (in.readByte() == 0) {
            contentNum = null;
        } else {
            contentNum = in.readInt();
        }
    }

    public static final Creator<Event_DelContent> CREATOR = new Creator<Event_DelContent>() {
        @Override
        public Event_DelContent createFromParcel(Parcel in) {
            return new Event_DelContent(in);
        }

        @Override
        public Event_DelContent[] newArray(int size) {
            return new Event_DelContent[size];
        }
    };

    public Long getAvatarDramaSubContentId() {
        return avatarDramaSubContentId;
    }

    public void setAvatarDramaSubContentId(Long avatarDramaSubContentId) {
        this.avatarDramaSubContentId = avatarDramaSubContentId;
    }

    public Integer getContentNum() {
        return contentNum;
    }

    public void setContentNum(Integer contentNum) {
        this.contentNum = contentNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing happens only in the else branches, after the null checks, so null fields never
        // reach writeLong or writeInt.
        if (avatarDramaSubContentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaSubContentId);
        }
        if (contentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentNum);
        }
    }
}
