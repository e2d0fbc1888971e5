/*
 * Holds a friend entry as a Parcelable: a count, a name, a head image URL, an increment count and
 * an optional role id. avatarRoleId is a boxed Long that may be null, so the parcel layout writes
 * a presence byte before it, and the reader must check that byte before reading the long.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_House_Friend implements Parcelable {


    protected Entity_House_Friend(Parcel in) {
        num = in.readInt();
        name = in.readString();
        headUrl = in.readString();
        incrNum = in.readInt();
        // A 0 flag means writeToParcel found avatarRoleId null and wrote no long after it, so
        // reading one here would run past the data.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
    }

    public static final Creator<Entity_House_Friend> CREATOR = new Creator<Entity_House_Friend>() {
        @Override
        public Entity_House_Friend createFromParcel(Parcel in) {
            return new Entity_House_Friend(in);
        }

        @Override
        public Entity_House_Friend[] newArray(int size) {
            return new Entity_House_Friend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeInt(incrNum);
        // For example, null writes only the byte 0, while a value of 42 writes the byte 1 followed
        // by the long 42, which the constructor reads back and reboxes.
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Entity_House_Friend() {
    }

    private int num;
    private String name;
    private String headUrl;
    private int incrNum;
    private Long avatarRoleId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIncrNum() {
        return incrNum;
    }

    public void setIncrNum(int incrNum) {
        this.incrNum = incrNum;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }


}
