/*
 * Carries event scene attributes across Android components through Parcel: a background string, a
 * weather code, an optional time point and a long world id. The time point is a boxed Integer that
 * may be null, so it is parceled with a leading presence byte. The other three values are written
 * and read directly, in the same order in both directions.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_FindEventAttr implements Parcelable {

    /**
     * background	String	背景
     * weather	toInt	天气
     * pointTime	toInt	时间点
     * avatarWorldId	long	IP主键
     */

    private String background;

    private int weather;

    /**
     * Boxed so that an absent time point stays null instead of turning into 0.
     */
    private Integer pointTime;

    private long avatarWorldId;

    public Entity_FindEventAttr() {
    }

    protected Entity_FindEventAttr(Parcel in) {
        background = in.readString();
        weather = in.readInt();
        // A 0 byte means null was written and no int follows, so reading must check the byte
        // before calling readInt. For example, writing pointTime 5 yields byte 1 then int 5, while
        // null yields only byte 0.
        if (in.readByte() == 0) {
            pointTime = null;
        } else {
            pointTime = in.readInt();
        }
        avatarWorldId = in.readLong();
    }

    public static final Creator<Entity_FindEventAttr> CREATOR = new Creator<Entity_FindEventAttr>() {
        @Override
        public Entity_FindEventAttr createFromParcel(Parcel in) {
            return new Entity_FindEventAttr(in);
        }

        @Override
        public Entity_FindEventAttr[] newArray(int size) {
            return new Entity_FindEventAttr[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(background);
        dest.writeInt(weather);
        // Unboxing null in writeInt would throw a NullPointerException, so the presence byte goes
        // first and the int is written only when a value exists.
        if (pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointTime);
        }
        dest.writeLong(avatarWorldId);
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    /**
     * May return null, and unboxing the result into an int without a check throws.
     */
    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
