/*
 * Holds a room user's ids, several int status fields, nickname, head image, a focus flag and a
 * nested Entity_HeadBean, and converts them to and from an Android Parcel. The Parcel constructor
 * and writeToParcel share one field order and use no null markers. The numeric fields are
 * primitives that always have a value; only the two Strings and the nested object can be null. The
 * getters and setters copy values in and out with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PiaRoomUserListBean implements Parcelable {
        private long piaRoomUserId;
        private long piaRoomId;
        private long piaDramaRoleId;
        private long roleId;
        private int userStatus;
        private int microphone;
        private int voice;
        private int sex;
        private long userId;
        /**
         * These explicit initial values match the Java defaults, and both are overwritten when the
         * object is read from a Parcel.
         */
        private int roleReady=0;
        private String nickName;
        private String headImg;
        private boolean onFocus=false;

        //佩戴的头饰
        private Entity_HeadBean ornament;

        /**
         * Leaves ids and ints at 0, and strings and ornament null.
         */
        public PiaRoomUserListBean(){}

        /**
         * Reads fields in exactly the order writeToParcel writes them. Without presence bytes, any
         * mismatch in order or in type (long versus int) shifts every later read.
         */
        protected PiaRoomUserListBean(Parcel in) {
            piaRoomUserId = in.readLong();
            piaRoomId = in.readLong();
            piaDramaRoleId = in.readLong();
            roleId = in.readLong();
            userStatus = in.readInt();
            microphone = in.readInt();
            voice = in.readInt();
            sex = in.readInt();
            userId = in.readLong();
            roleReady = in.readInt();
            nickName = in.readString();
            headImg = in.readString();
            onFocus = in.readByte() != 0;
            // Entity_HeadBean's class loader lets Parcel find that class's CREATOR for the nested
            // object. A null ornament written by writeParcelable comes back as null.
            ornament = in.readParcelable(Entity_HeadBean.class.getClassLoader());
        }

        /**
         * Android finds this public static field by name when rebuilding instances from a Parcel;
         * newArray returns an array of nulls.
         */
        public static final Creator<PiaRoomUserListBean> CREATOR = new Creator<PiaRoomUserListBean>() {
            @Override
            public PiaRoomUserListBean createFromParcel(Parcel in) {
                return new PiaRoomUserListBean(in);
            }

            @Override
            public PiaRoomUserListBean[] newArray(int size) {
                return new PiaRoomUserListBean[size];
            }
        };

        public long getPiaRoomUserId() {
            return piaRoomUserId;
        }

        public void setPiaRoomUserId(long piaRoomUserId) {
            this.piaRoomUserId = piaRoomUserId;
        }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaDramaRoleId() {
        return piaDramaRoleId;
    }

    public void setPiaDramaRoleId(long piaDramaRoleId) {
        this.piaDramaRoleId = piaDramaRoleId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoleReady() {
        return roleReady;
    }

    public void setRoleReady(int roleReady) {
        this.roleReady = roleReady;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Entity_HeadBean getOrnament() {
        return ornament;
    }

    public void setOrnament(Entity_HeadBean ornament) {
        this.ornament = ornament;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(piaRoomUserId);
        dest.writeLong(piaRoomId);
        dest.writeLong(piaDramaRoleId);
        dest.writeLong(roleId);
        dest.writeInt(userStatus);
        dest.writeInt(microphone);
        dest.writeInt(voice);
        dest.writeInt(sex);
        dest.writeLong(userId);
        dest.writeInt(roleReady);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeByte((byte) (onFocus ? 1 : 0));
        // Writes the nested object's class name and then its contents, passing flags through
        // unchanged.
        dest.writeParcelable(ornament, flags);
    }
}
