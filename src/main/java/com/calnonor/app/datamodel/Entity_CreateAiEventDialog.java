/*
 * Holds an int power value and a long event id and passes them through an Android Parcel, with the
 * int first and the long second.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建 AI 事件弹窗信息
 */
public class Entity_CreateAiEventDialog implements Parcelable {

    private int power;
    private long avatarAiEventId;

    public Entity_CreateAiEventDialog(){
        
    }


    /**
     * Reads the int and then the long, matching writeToParcel; reading the long first would pair
     * the wrong bytes with each field.
     */
    protected Entity_CreateAiEventDialog(Parcel in) {
        power = in.readInt();
        avatarAiEventId = in.readLong();
    }

    public static final Creator<Entity_CreateAiEventDialog> CREATOR = new Creator<Entity_CreateAiEventDialog>() {
        @Override
        public Entity_CreateAiEventDialog createFromParcel(Parcel in) {
            return new Entity_CreateAiEventDialog(in);
        }

        @Override
        public Entity_CreateAiEventDialog[] newArray(int size) {
            return new Entity_CreateAiEventDialog[size];
        }
    };

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public long getAvatarAiEventId() {
        return avatarAiEventId;
    }

    public void setAvatarAiEventId(long avatarAiEventId) {
        this.avatarAiEventId = avatarAiEventId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(power);
        dest.writeLong(avatarAiEventId);
    }
}
