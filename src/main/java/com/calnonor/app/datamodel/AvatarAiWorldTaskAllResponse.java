/*
 * Carries one task together with its completion conditions and prize entries, and moves the whole
 * tree across a Parcel in one call. writeToParcel emits the scalar fields first (opFlag, task id,
 * map sub id, taskName, description, preTaskId, bizStatus), then the two nested lists. The Parcel
 * constructor reads them back in that same order, so any change to one side must be mirrored in
 * the other. Nested items are flattened by their own writeToParcel and rebuilt through their
 * CREATOR fields, so those classes must keep their own write and read orders in step as well.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * AI世界任务解析对象
 */
public class AvatarAiWorldTaskAllResponse implements Parcelable {
    private Integer opFlag;
    private Long avatarAiWorldTaskId;
    private Long avatarAiWorldMapSubId;
    private String taskName;
    private String description;
    private Long preTaskId;
    private Integer bizStatus;

    /**
     * Starts as an empty list so a bean built by the no-arg constructor can be appended to at
     * once; the Parcel constructor replaces it with whatever list was read.
     */
    private List<AvatarAiWorldTaskComplateRequest> taskCompleteList= new ArrayList<>();

    /**
     * Same starting rule as taskCompleteList; the setter stores the caller's list reference as
     * given, so later changes by the caller show through this bean.
     */
    private List<AvatarAiWorldTaskPrizeRequest> taskPrizeList= new ArrayList<>();


    public AvatarAiWorldTaskAllResponse() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; a presence byte of 0
     * before a number means it was null and no value follows.
     */
    protected AvatarAiWorldTaskAllResponse(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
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
        // Each element is built through AvatarAiWorldTaskComplateRequest.CREATOR; if the sender's
        // list was null the result is null rather than empty, so the empty default from the field
        // initializer does not carry over after unparceling.
        taskCompleteList = in.createTypedArrayList(AvatarAiWorldTaskComplateRequest.CREATOR);
        // Read after taskCompleteList because writeToParcel wrote the prize list second.
        taskPrizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeRequest.CREATOR);
    }

    public static final Creator<AvatarAiWorldTaskAllResponse> CREATOR = new Creator<AvatarAiWorldTaskAllResponse>() {
        @Override
        public AvatarAiWorldTaskAllResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskAllResponse(in);
        }

        @Override
        public AvatarAiWorldTaskAllResponse[] newArray(int size) {
            return new AvatarAiWorldTaskAllResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, opFlag null and task id 7 write byte 0 for opFlag, then byte 1 followed by
        // long 7.
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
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
        // Each element is written through its own writeToParcel and list order is kept, so element
        // positions match after reading.
        dest.writeTypedList(taskCompleteList);
        dest.writeTypedList(taskPrizeList);
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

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

    public List<AvatarAiWorldTaskComplateRequest> getTaskCompleteList() {
        return taskCompleteList;
    }

    /**
     * Stores the reference as given; passing null makes writeToParcel send a null list, which
     * reads back as null.
     */
    public void setTaskCompleteList(List<AvatarAiWorldTaskComplateRequest> taskCompleteList) {
        this.taskCompleteList = taskCompleteList;
    }

    public List<AvatarAiWorldTaskPrizeRequest> getTaskPrizeList() {
        return taskPrizeList;
    }

    public void setTaskPrizeList(List<AvatarAiWorldTaskPrizeRequest> taskPrizeList) {
        this.taskPrizeList = taskPrizeList;
    }
}
