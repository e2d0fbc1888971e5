/*
 * Packs a record of one nullable id, three strings and three nullable integers into a Parcel and
 * back. The Parcel constructor consumes values in the order writeToParcel produces them, and
 * CREATOR is how Android reaches that constructor. Every non-string field is boxed. Each is
 * guarded by a presence byte of 0 for null, or 1 followed by the value.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldMapSubGameJoinResponse implements Parcelable {
    private Long avatarAiWorldMapSubId;
    private String subName;
    private String subImg;
    private String subCover;
    private Integer taskNum;
    private Integer exp;
    private Integer onHook;

    public AvatarAiWorldMapSubGameJoinResponse() {
    }

    /**
     * Reads back the id block, the three strings, then taskNum, exp and onHook, each integer
     * behind its own presence byte. Example: taskNum 5 and exp null arrive as byte 1 plus int 5,
     * then byte 0 with no int. exp stays null, and the next byte read belongs to onHook.
     */
    protected AvatarAiWorldMapSubGameJoinResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        subName = in.readString();
        subImg = in.readString();
        subCover = in.readString();
        if (in.readByte() == 0) {
            taskNum = null;
        } else {
            taskNum = in.readInt();
        }
        if (in.readByte() == 0) {
            exp = null;
        } else {
            exp = in.readInt();
        }
        if (in.readByte() == 0) {
            onHook = null;
        } else {
            onHook = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(subName);
        dest.writeString(subImg);
        dest.writeString(subCover);
        if (taskNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taskNum);
        }
        if (exp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(exp);
        }
        if (onHook == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onHook);
        }
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR; createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<AvatarAiWorldMapSubGameJoinResponse> CREATOR = new Creator<AvatarAiWorldMapSubGameJoinResponse>() {
        @Override
        public AvatarAiWorldMapSubGameJoinResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldMapSubGameJoinResponse(in);
        }

        @Override
        public AvatarAiWorldMapSubGameJoinResponse[] newArray(int size) {
            return new AvatarAiWorldMapSubGameJoinResponse[size];
        }
    };

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubImg() {
        return subImg;
    }

    public void setSubImg(String subImg) {
        this.subImg = subImg;
    }

    public String getSubCover() {
        return subCover;
    }

    public void setSubCover(String subCover) {
        this.subCover = subCover;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public Integer getExp() {
        return exp;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    /**
     * Boxed, so callers must handle null before unboxing it.
     */
    public Integer getOnHook() {
        return onHook;
    }

    public void setOnHook(Integer onHook) {
        this.onHook = onHook;
    }
}
