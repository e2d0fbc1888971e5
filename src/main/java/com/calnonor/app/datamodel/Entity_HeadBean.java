/*
 * Carries an ornament's integer type, its name and a URL as a Parcelable value, so it can be
 * passed between Android components through a Parcel. The protected Parcel constructor and
 * writeToParcel must keep the same field order, the int and then the two strings, because a Parcel
 * is read by position and any mismatch shifts every later value.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_HeadBean implements Parcelable {

    public Entity_HeadBean() {
    }

    /**
     * Rebuilds the three fields in exactly the order writeToParcel wrote them. It is reached
     * through CREATOR.createFromParcel.
     */
    protected Entity_HeadBean(Parcel in) {
        ornamentType = in.readInt();
        ornamentName = in.readString();
        url = in.readString();
    }


    public static final Creator<Entity_HeadBean> CREATOR = new Creator<Entity_HeadBean>() {
        @Override
        public Entity_HeadBean createFromParcel(Parcel in) {
            return new Entity_HeadBean(in);
        }

        @Override
        public Entity_HeadBean[] newArray(int size) {
            return new Entity_HeadBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ornamentType);
        dest.writeString(ornamentName);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    private int ornamentType;
    private String ornamentName;
    private String url;

    public int getOrnamentType() {
        return ornamentType;
    }

    public void setOrnamentType(int ornamentType) {
        this.ornamentType = ornamentType;
    }

    public String getOrnamentName() {
        return ornamentName;
    }

    public void setOrnamentName(String ornamentName) {
        this.ornamentName = ornamentName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
