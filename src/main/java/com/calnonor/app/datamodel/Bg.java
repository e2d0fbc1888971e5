/*
 * Parcelable holder for a background's bgType, type, url and nullable id. Its fields are written
 * to and read from a Parcel in one fixed order: String, value, String, String.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Bg implements Parcelable {

    private String bgType;
    private Long id;
    private String type;
    private String url;

    public Bg() {
    }

    public String getBgType() {
        return bgType;
    }

    public void setBgType(String bgType) {
        this.bgType = bgType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected Bg(Parcel in) {
        bgType = in.readString();
        // Reads the id through readValue with this class's loader, which pairs with writeValue in
        // writeToParcel. The cast is needed because readValue returns Object, and a null that was
        // written comes back as null.
        id = (Long) in.readValue(getClass().getClassLoader());
        type = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bgType);
        // writeLong would unbox the Long and throw on null, so writeValue is used, which records a
        // type tag and lets a null id survive the round trip.
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this static CREATOR by name to rebuild Bg objects and arrays.
     */
    public static final Creator<Bg> CREATOR = new Creator<Bg>() {
        @Override
        public Bg createFromParcel(Parcel in) {
            return new Bg(in);
        }

        @Override
        public Bg[] newArray(int size) {
            return new Bg[size];
        }
    };
}
