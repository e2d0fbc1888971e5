/*
 * Carries one task record with nullable numeric ids and flags, two strings and a list of
 * AvatarAiWorldTaskPrizeGResponse entries, and moves it between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must visit the fields in the same order.
 * CREATOR is the entry point the platform calls to rebuild instances from that stream. Each boxed
 * number travels behind a presence byte, so null survives the trip instead of being unboxed.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AiWorldTaskGameResponse implements Parcelable {

    private Long avatarAiWorldTaskId;
    private String taskName;
    private String description;
    private Long avatarAiWorldTaskGameId;
    private Integer bizStatus;
    private Integer isLock;
    private Integer taskType;
    private Long avatarAiWorldTaskCompleteGameId;
    /**
     * Starts as an empty list for objects built with the no-arg constructor. The Parcel
     * constructor replaces it with the result of createTypedArrayList, which is null when a null
     * list was written.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> prizeList = new ArrayList<>();


    public AiWorldTaskGameResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reading one field out of step
     * shifts every later read onto the wrong bytes.
     */
    protected AiWorldTaskGameResponse(Parcel in) {
        // For example, an id of 42 arrives as byte 1 then long 42. A null id is only byte 0, so
        // the next read goes straight to taskName.
        if (in.readByte() == 0) {
            avatarAiWorldTaskId = null;
        } else {
            avatarAiWorldTaskId = in.readLong();
        }
        taskName = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            avatarAiWorldTaskGameId = null;
        } else {
            avatarAiWorldTaskGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isLock = null;
        } else {
            isLock = in.readInt();
        }
        if (in.readByte() == 0) {
            taskType = null;
        } else {
            taskType = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskCompleteGameId = null;
        } else {
            avatarAiWorldTaskCompleteGameId = in.readLong();
        }
        // Rebuilds each item with the prize type's own CREATOR, and a written empty list comes
        // back as a new empty ArrayList.
        prizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeGResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is needed because writeLong takes a primitive, and unboxing a null Long would
        // throw a NullPointerException.
        if (avatarAiWorldTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskId);
        }
        dest.writeString(taskName);
        dest.writeString(description);
        if (avatarAiWorldTaskGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskGameId);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (isLock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLock);
        }
        if (taskType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taskType);
        }
        if (avatarAiWorldTaskCompleteGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskCompleteGameId);
        }
        // Writes the element count and then each item through its own writeToParcel, which matches
        // the final read in the constructor.
        dest.writeTypedList(prizeList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparceling, so it has to stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<AiWorldTaskGameResponse> CREATOR = new Creator<AiWorldTaskGameResponse>() {
        @Override
        public AiWorldTaskGameResponse createFromParcel(Parcel in) {
            return new AiWorldTaskGameResponse(in);
        }

        @Override
        public AiWorldTaskGameResponse[] newArray(int size) {
            return new AiWorldTaskGameResponse[size];
        }
    };

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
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

    public Long getAvatarAiWorldTaskGameId() {
        return avatarAiWorldTaskGameId;
    }

    public void setAvatarAiWorldTaskGameId(Long avatarAiWorldTaskGameId) {
        this.avatarAiWorldTaskGameId = avatarAiWorldTaskGameId;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object and in the
     * next writeToParcel.
     */
    public List<AvatarAiWorldTaskPrizeGResponse> getPrizeList() {
        return prizeList;
    }

    /**
     * Stores the given reference as is; a null argument is kept and later written as a null list.
     */
    public void setPrizeList(List<AvatarAiWorldTaskPrizeGResponse> prizeList) {
        this.prizeList = prizeList;
    }

}
