/*
 * Holds a scene type number and a focus flag and copies them through an Android Parcel as an int
 * followed by a single byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 子场景信息
 */
public class Entity_Channel_Scene implements Parcelable {

    private int sceneType;
    /**
     * Exposed through isOnFocus and setOnFocus. It is parcelled as byte 1 or 0, and any non-zero
     * byte reads back as true.
     */
    private boolean isOnFocus;


    public Entity_Channel_Scene(){

    }

    protected Entity_Channel_Scene(Parcel in) {
        sceneType = in.readInt();
        isOnFocus = in.readByte() != 0;
    }

    public static final Creator<Entity_Channel_Scene> CREATOR = new Creator<Entity_Channel_Scene>() {
        @Override
        public Entity_Channel_Scene createFromParcel(Parcel in) {
            return new Entity_Channel_Scene(in);
        }

        @Override
        public Entity_Channel_Scene[] newArray(int size) {
            return new Entity_Channel_Scene[size];
        }
    };

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sceneType);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }
}
