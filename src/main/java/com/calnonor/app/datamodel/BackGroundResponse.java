/*
 * Holds one background entry with an id, content text and url, plus an onFocus flag, and parcels
 * them in a fixed order: backGroundId behind a presence byte, the two strings, then onFocus as one
 * byte. The Parcel constructor, reached through CREATOR, must read in exactly that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class BackGroundResponse implements Parcelable {

    /**
     * backGroundId : 0
     * content : string
     * url : string
     */

    private Long backGroundId;
    private String content;
    private String url;

    /**
     * Parcelled as a byte, 1 for true and 0 for false, so it survives a Parcel round trip; it
     * defaults to false.
     */
    private boolean onFocus;

    public BackGroundResponse() {
    }


    protected BackGroundResponse(Parcel in) {
        // Byte 0 means null was written and no long follows.
        if (in.readByte() == 0) {
            backGroundId = null;
        } else {
            backGroundId = in.readLong();
        }
        content = in.readString();
        url = in.readString();
        onFocus=in.readByte()!=0;
    }

    public static final Creator<BackGroundResponse> CREATOR = new Creator<BackGroundResponse>() {
        @Override
        public BackGroundResponse createFromParcel(Parcel in) {
            return new BackGroundResponse(in);
        }

        @Override
        public BackGroundResponse[] newArray(int size) {
            return new BackGroundResponse[size];
        }
    };

    public Long getBackGroundId() {
        return backGroundId;
    }

    public void setBackGroundId(Long backGroundId) {
        this.backGroundId = backGroundId;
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

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (backGroundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(backGroundId);
        }
        dest.writeString(content);
        dest.writeString(url);
        // Must remain the last write, matching the last read in the Parcel constructor.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }
}
