/*
 * Holds one live-room participant's ids, status codes, profile strings and admin value, and
 * serializes them for Android Parcel transport. writeToParcel and the Parcel constructor share one
 * fixed field sequence. That sequence places microphone before banMicrophone even though the
 * fields are declared the other way round, and both methods must keep it. Every number is a
 * primitive, so there are no presence bytes and unset numbers travel as 0.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PiaLiveGameResponse implements Parcelable {
    private long piaLiveRoomUserId;
    private long userId;
    private int userStatus;
    private int isOnline;
    private int banMicrophone;
    private int microphone;
    private int voice;
    private String nickName;
    private String headImg;
    private int sex;
    private int piaLiveAdmin;

    /**
     * Leaves the longs and ints at 0 and the strings null until setters fill them.
     */
    public PiaLiveGameResponse() {
    }

    /**
     * Reads each value by position in the writer's order, so a missing or extra read shifts every
     * later field.
     */
    protected PiaLiveGameResponse(Parcel in) {
        piaLiveRoomUserId = in.readLong();
        userId = in.readLong();
        userStatus = in.readInt();
        isOnline = in.readInt();
        // microphone is read before banMicrophone to match writeToParcel, not the order in which
        // the fields are declared.
        microphone = in.readInt();
        banMicrophone = in.readInt();
        voice = in.readInt();
        nickName = in.readString();
        headImg = in.readString();
        sex = in.readInt();
        piaLiveAdmin = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes all eleven fields directly with no null flags and ignores flags. nickName and headImg
     * may be null because writeString handles null itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(piaLiveRoomUserId);
        dest.writeLong(userId);
        dest.writeInt(userStatus);
        dest.writeInt(isOnline);
        dest.writeInt(microphone);
        dest.writeInt(banMicrophone);
        dest.writeInt(voice);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(sex);
        dest.writeInt(piaLiveAdmin);
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to create typed arrays.
     */
    public static final Creator<PiaLiveGameResponse> CREATOR =
            new Creator<PiaLiveGameResponse>() {
                @Override
                public PiaLiveGameResponse createFromParcel(Parcel in) {
                    return new PiaLiveGameResponse(in);
                }

                @Override
                public PiaLiveGameResponse[] newArray(int size) {
                    return new PiaLiveGameResponse[size];
                }
            };

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getBanMicrophone() {
        return banMicrophone;
    }

    public void setBanMicrophone(int banMicrophone) {
        this.banMicrophone = banMicrophone;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPiaLiveAdmin() {
        return piaLiveAdmin;
    }

    public void setPiaLiveAdmin(int piaLiveAdmin) {
        this.piaLiveAdmin = piaLiveAdmin;
    }
}
