/*
 * Holds a filter's id, name and a focus flag, and makes it Parcelable. The id is written behind a
 * presence byte so that null survives, the name goes through writeString, and the flag is written
 * as one byte. The Parcel constructor reads them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterResponse implements Parcelable {
    private Long filterId;
    private String name;
    /**
     * This is a primitive flag, so it defaults to false and is never null.
     */
    private boolean onFocus;

    public FilterResponse() {
    }

    protected FilterResponse(Parcel in) {
        if (in.readByte() == 0) {
            filterId = null;
        } else {
            filterId = in.readLong();
        }
        name = in.readString();
        // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0 for this flag.
        onFocus = in.readByte() != 0;
    }

    public static final Creator<FilterResponse> CREATOR = new Creator<FilterResponse>() {
        @Override
        public FilterResponse createFromParcel(Parcel in) {
            return new FilterResponse(in);
        }

        @Override
        public FilterResponse[] newArray(int size) {
            return new FilterResponse[size];
        }
    };

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        if (filterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(filterId);
        }
        dest.writeString(name);
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }
}
