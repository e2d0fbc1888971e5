/*
 * Represents one task as a Parcelable, holding ids, a name, a description, a preceding task's id
 * and name, and two integer codes. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order that differs from their declaration order, with taskType written before preTaskName.
 * Boxed numbers carry a presence byte so null survives the round trip, while strings are written
 * directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldTaskResponse implements Parcelable {
    private Long avatarAiWorldTaskId;

    private Long avatarAiWorldMapSubId;

    private String taskName;

    private String description;

    /**
     * Nullable. With no value only a 0 byte is written; for example, a null preTaskId followed by
     * bizStatus 1 appears as byte 0, byte 1, int 1.
     */
    private Long preTaskId;

    private Integer bizStatus;

    /**
     * Declared before taskType but parceled after it, as the very last value. Keep that order in
     * mind when adding a field.
     */
    private String preTaskName;

    private Integer taskType;

    public AvatarAiWorldTaskResponse() {
    }

    /**
     * Reads in writeToParcel's order. Reading preTaskName before taskType would treat the flag
     * bytes as string data.
     */
    protected AvatarAiWorldTaskResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldTaskId = null;
        } else {
            avatarAiWorldTaskId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        taskName = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            preTaskId = null;
        } else {
            preTaskId = in.readLong();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        // Read here, ahead of preTaskName, to match the write sequence.
        if (in.readByte() == 0) {
            taskType = null;
        } else {
            taskType = in.readInt();
        }
        preTaskName = in.readString();
    }

    /**
     * Each boxed number is written as a 1 flag plus its value, or as a 0 flag alone. Strings are
     * written in place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(taskName);
        dest.writeString(description);
        if (preTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(preTaskId);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (taskType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taskType);
        }
        dest.writeString(preTaskName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparceling. newArray supplies typed arrays.
     */
    public static final Creator<AvatarAiWorldTaskResponse> CREATOR = new Creator<AvatarAiWorldTaskResponse>() {
        @Override
        public AvatarAiWorldTaskResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskResponse(in);
        }

        @Override
        public AvatarAiWorldTaskResponse[] newArray(int size) {
            return new AvatarAiWorldTaskResponse[size];
        }
    };

    /**
     * Accessors only. They apply no checks, so null is accepted for every boxed field and string.
     */
    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getPreTaskId() {
        return preTaskId;
    }

    public void setPreTaskId(Long preTaskId) {
        this.preTaskId = preTaskId;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getPreTaskName() {
        return preTaskName;
    }

    public void setPreTaskName(String preTaskName) {
        this.preTaskName = preTaskName;
    }
}
