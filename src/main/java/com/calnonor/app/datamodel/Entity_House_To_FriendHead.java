/*
 * Uses the same five fields and the same parcel layout as Entity_House_Friend: count, name, head
 * URL, increment count, then an optional role id behind a presence byte. The two classes are
 * separate types, so a Parcel written by one must be read back through its own CREATOR, even
 * though the bytes would line up.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_House_To_FriendHead implements Parcelable {


    protected Entity_House_To_FriendHead(Parcel in) {
        num = in.readInt();
        name = in.readString();
        headUrl = in.readString();
        incrNum = in.readInt();
        // Presence check: 0 leaves avatarRoleId null and reads nothing more, while any other byte
        // is followed by the long value.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
    }

    public static final Creator<Entity_House_To_FriendHead> CREATOR = new Creator<Entity_House_To_FriendHead>() {
        @Override
        public Entity_House_To_FriendHead createFromParcel(Parcel in) {
            return new Entity_House_To_FriendHead(in);
        }

        @Override
        public Entity_House_To_FriendHead[] newArray(int size) {
            return new Entity_House_To_FriendHead[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeInt(incrNum);
        // Passing a null Long to writeLong would fail when it is unboxed, so null is marked with
        // the byte 0 and nothing else. A set id writes 1 and then the value.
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

    public Entity_House_To_FriendHead() {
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
