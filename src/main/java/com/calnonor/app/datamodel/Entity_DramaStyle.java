/*
 * Parcelable pair of a nullable Integer code and a message, written in the order code, then
 * message.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_DramaStyle implements Parcelable {

    /**
     * Boxed so it can be null, which is why it is parcelled with writeValue and readValue instead
     * of writeInt.
     */
    private Integer code;
    private String msg;

    public Entity_DramaStyle() {
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    protected Entity_DramaStyle(Parcel in) {
        // The cast is needed because readValue returns Object. This must stay the first read,
        // because writeToParcel writes code first.
        code = (Integer) in.readValue(getClass().getClassLoader());
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the value, so a null code is written safely instead
        // of throwing on unboxing.
        dest.writeValue(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to unparcel instances, and newArray leaves
     * every slot null.
     */
    public static final Creator<Entity_DramaStyle> CREATOR = new Creator<Entity_DramaStyle>() {
        @Override
        public Entity_DramaStyle createFromParcel(Parcel in) {
            return new Entity_DramaStyle(in);
        }

        @Override
        public Entity_DramaStyle[] newArray(int size) {
            return new Entity_DramaStyle[size];
        }
    };
}
