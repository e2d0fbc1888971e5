/*
 * Holds one weather option with a name, an image reference, a weather code and a focus flag, and
 * is parceled field by field in a fixed order shared by the constructor and writeToParcel.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Weather implements Parcelable {
    private String name;//名称
    private String chatStyle;//立绘
    private int weather;//0晴天 1下雨
    private boolean isOnFocus;//是否获得焦点

    public Entity_Weather() {
    }

    /**
     * The field order must match writeToParcel: string, string, int, then the focus flag as one
     * byte.
     */
    protected Entity_Weather(Parcel in) {
        name = in.readString();
        chatStyle = in.readString();
        weather = in.readInt();
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(chatStyle);
        dest.writeInt(weather);
        // The flag is written as 1 or 0, and the reader treats any non-zero byte as true, so the
        // focus state survives the parcel.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Weather> CREATOR = new Creator<Entity_Weather>() {
        @Override
        public Entity_Weather createFromParcel(Parcel in) {
            return new Entity_Weather(in);
        }

        @Override
        public Entity_Weather[] newArray(int size) {
            return new Entity_Weather[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChatStyle() {
        return chatStyle;
    }

    public void setChatStyle(String chatStyle) {
        this.chatStyle = chatStyle;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
