/*
 * Represents a live-room user with nullable ids and status codes, profile strings and a local
 * isTalking flag, serialized for Android Parcel transport. It has the same fields as
 * PiaLiveGameResponse except piaLiveAdmin, but keeps the numbers boxed so an absent value stays
 * null. Each boxed field is written as a presence byte, followed by the value only when it is
 * present. writeToParcel defines the field order that the Parcel constructor reads back, so the
 * two must change together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PiaLiveRoomUserResponse implements Parcelable {
    private Long piaLiveRoomUserId;
    private Long userId;
    private Integer userStatus;
    private Integer isOnline;
    private Integer microphone;
    private Integer banMicrophone;
    private Integer voice;
    private String nickName;
    private String headImg;
    private Integer sex;

    /**
     * Unlike the other fields this is a primitive boolean. It defaults to false and is parceled as
     * a single byte with no presence flag.
     */
    private boolean isTalking;

    /**
     * All boxed fields and strings start null, and isTalking starts false.
     */
    public PiaLiveRoomUserResponse() {
    }

    /**
     * Reads in writeToParcel's sequence: for each boxed field a flag byte, then the value only
     * when the flag is nonzero. Example: userId 7 arrives as byte 1 then long 7, while a null sex
     * arrives as byte 0 and nothing more.
     */
    protected PiaLiveRoomUserResponse(Parcel in) {
        if (in.readByte() == 0) {
            piaLiveRoomUserId = null;
        } else {
            piaLiveRoomUserId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            userStatus = null;
        } else {
            userStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isOnline = null;
        } else {
            isOnline = in.readInt();
        }
        if (in.readByte() == 0) {
            microphone = null;
        } else {
            microphone = in.readInt();
        }
        if (in.readByte() == 0) {
            banMicrophone = null;
        } else {
            banMicrophone = in.readInt();
        }
        if (in.readByte() == 0) {
            voice = null;
        } else {
            voice = in.readInt();
        }
        // The strings sit between voice and sex in the stream and are read without a flag, since
        // readString returns null for a string written as null.
        nickName = in.readString();
        headImg = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        // Any nonzero byte restores isTalking as true.
        isTalking = in.readByte() != 0;
    }

    /**
     * Android uses this to recreate instances and typed arrays when unparceling.
     */
    public static final Creator<PiaLiveRoomUserResponse> CREATOR = new Creator<PiaLiveRoomUserResponse>() {
        @Override
        public PiaLiveRoomUserResponse createFromParcel(Parcel in) {
            return new PiaLiveRoomUserResponse(in);
        }

        @Override
        public PiaLiveRoomUserResponse[] newArray(int size) {
            return new PiaLiveRoomUserResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits a flag-and-value pair for each boxed field, raw strings, and a 0/1 byte for isTalking,
     * and ignores flags. A null field writes byte 0 with no value, so the reader must test the
     * flag before reading a long or int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (piaLiveRoomUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomUserId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (userStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userStatus);
        }
        if (isOnline == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOnline);
        }
        if (microphone == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(microphone);
        }
        if (banMicrophone == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(banMicrophone);
        }
        if (voice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(voice);
        }
        dest.writeString(nickName);
        dest.writeString(headImg);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        // isTalking is written last, so a field appended after it must also be read after
        // isTalking in the Parcel constructor.
        dest.writeByte((byte) (isTalking ? 1 : 0));
    }

    public Long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(Long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public Integer getMicrophone() {
        return microphone;
    }

    public void setMicrophone(Integer microphone) {
        this.microphone = microphone;
    }

    public Integer getBanMicrophone() {
        return banMicrophone;
    }

    public void setBanMicrophone(Integer banMicrophone) {
        this.banMicrophone = banMicrophone;
    }

    public Integer getVoice() {
        return voice;
    }

    public void setVoice(Integer voice) {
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * The accessors for isTalking are named isTalking() and setTalking(boolean), not isIsTalking
     * or setIsTalking.
     */
    public boolean isTalking() {
        return isTalking;
    }

    public void setTalking(boolean talking) {
        isTalking = talking;
    }
}
