/*
 * Holds a nullable numeric id plus two strings and moves them through a Parcel: the id goes as a
 * presence byte followed by a long when present, then content and url as strings, and the Parcel
 * constructor reads the same three items in that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ForeGroundResponse implements Parcelable {
    private Long foreGroundId;

    private String content;

    private String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only byte 0, while an id of 7 writes byte 1 then long 7. Without the
        // check, unboxing null would throw.
        if (foreGroundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.foreGroundId);
        }
        dest.writeString(this.content);
        dest.writeString(this.url);
    }

    public ForeGroundResponse() {
    }

    protected ForeGroundResponse(Parcel in) {
        // The marker and long must be consumed before the strings are read, in the order
        // writeToParcel produced them.
        if (in.readByte() == 0) {
            this.foreGroundId = null;
        } else {
            this.foreGroundId = in.readLong();
        }
        this.content = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the framework to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<ForeGroundResponse> CREATOR = new Parcelable.Creator<ForeGroundResponse>() {
        @Override
        public ForeGroundResponse createFromParcel(Parcel source) {
            return new ForeGroundResponse(source);
        }

        @Override
        public ForeGroundResponse[] newArray(int size) {
            return new ForeGroundResponse[size];
        }
    };

    public Long getForeGroundId() {
        return foreGroundId;
    }

    public void setForeGroundId(Long foreGroundId) {
        this.foreGroundId = foreGroundId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
