/*
 * Transfers one record of an id, three strings and six counters or flags through an Android
 * Parcel. All numeric fields are boxed and nullable, so each is written as a 0/1 presence byte,
 * followed by the long or int only when it is non-null. The Parcel constructor mirrors that test
 * field by field, and the three strings rely on writeString/readString to keep null. Because the
 * stream is positional, writeToParcel and the constructor must list the fields in the same order.
 * CREATOR is what Parcel-reading code calls to rebuild an instance.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AiWorldMapSubGResponse implements Parcelable {

    /**
     * Only the id is a Long; the six counters below it are Integers and use writeInt/readInt, so
     * changing the width on one side only would throw reading out of step.
     */
    private Long avatarAiWorldMapSubId;

    private String subName;

    private String subImg;

    private String subCover;

    private Integer taskNum;

    private Integer dramaNum;

    private Integer onlineNum;

    private Integer onHook;

    private Integer isLock;

    private Integer  instanceNum;

    public AiWorldMapSubGResponse() {
    }

    /**
     * Reading order is id, subName, subImg, subCover, taskNum, dramaNum, onlineNum, onHook,
     * isLock, instanceNum, exactly as written in writeToParcel.
     */
    protected AiWorldMapSubGResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        subName = in.readString();
        subImg = in.readString();
        subCover = in.readString();
        // A zero byte leaves the counter null instead of 0, so a counter that was absent before
        // parceling stays absent after it.
        if (in.readByte() == 0) {
            taskNum = null;
        } else {
            taskNum = in.readInt();
        }
        if (in.readByte() == 0) {
            dramaNum = null;
        } else {
            dramaNum = in.readInt();
        }
        if (in.readByte() == 0) {
            onlineNum = null;
        } else {
            onlineNum = in.readInt();
        }
        if (in.readByte() == 0) {
            onHook = null;
        } else {
            onHook = in.readInt();
        }
        if (in.readByte() == 0) {
            isLock = null;
        } else {
            isLock = in.readInt();
        }
        if (in.readByte() == 0) {
            instanceNum = null;
        } else {
            instanceNum = in.readInt();
        }
    }

    /**
     * Example: with only subName and taskNum set, to "A" and 3, the stream is 0, "A", null, null,
     * 1, 3, then five lone 0 bytes.
     */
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
        if (dramaNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dramaNum);
        }
        if (onlineNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onlineNum);
        }
        if (onHook == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onHook);
        }
        if (isLock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLock);
        }
        if (instanceNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(instanceNum);
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel-reading code looks up this public static field to turn a Parcel back into an object;
     * newArray lets it allocate arrays of this type.
     */
    public static final Creator<AiWorldMapSubGResponse> CREATOR = new Creator<AiWorldMapSubGResponse>() {
        @Override
        public AiWorldMapSubGResponse createFromParcel(Parcel in) {
            return new AiWorldMapSubGResponse(in);
        }

        @Override
        public AiWorldMapSubGResponse[] newArray(int size) {
            return new AiWorldMapSubGResponse[size];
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

    public Integer getDramaNum() {
        return dramaNum;
    }

    public void setDramaNum(Integer dramaNum) {
        this.dramaNum = dramaNum;
    }

    public Integer getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(Integer onlineNum) {
        this.onlineNum = onlineNum;
    }

    public Integer getOnHook() {
        return onHook;
    }

    public void setOnHook(Integer onHook) {
        this.onHook = onHook;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public Integer getInstanceNum() {
        return instanceNum;
    }

    public void setInstanceNum(Integer instanceNum) {
        this.instanceNum = instanceNum;
    }
}
