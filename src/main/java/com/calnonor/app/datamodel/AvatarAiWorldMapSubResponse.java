/*
 * Moves a record across a Parcel, including two nested lists of other Parcelable records.
 * writeToParcel flattens ids, strings and nullable numbers in a fixed order, writes both lists
 * with writeTypedList, then finishes with status and task id. The Parcel constructor reads the
 * same sequence and rebuilds each list through its element type's CREATOR. Boxed fields use a
 * presence byte: 0 for null, or 1 followed by the value. The two lists start empty on a new
 * instance, and the getters hand out the stored list objects, so edits through them change this
 * record.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldMapSubResponse implements Parcelable {
    private Long avatarAiWorldMapId;
    private Long avatarAiWorldMapSubId;
    private String subName;
    private String subImg;
    private String subCover;
    private Long avatarPlaceId;
    private Integer location;
    private Integer taskType;
    private Long unlockTaskId;
    private String unlockTaskName;
    /**
     * Starts as an empty ArrayList, so a freshly built instance holds no null here. A setter, or a
     * Parcel that carried a null list, can replace it with null.
     */
    private List<AvatarAiWorldDirectiveResponse> directiveList = new ArrayList<>();
    private List<AvatarAiWorldBlockNpcResponse> blockNpcList = new ArrayList<>();
    private Integer bizStatus;
    private Long avatarAiWorldTaskId;

    public AvatarAiWorldMapSubResponse() {
    }

    /**
     * Each read matches the write at the same position in writeToParcel. The sequence is: two ids,
     * three strings, avatarPlaceId, location, taskType, unlockTaskId, unlockTaskName, the two
     * lists, bizStatus and avatarAiWorldTaskId.
     */
    protected AvatarAiWorldMapSubResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldMapId = null;
        } else {
            avatarAiWorldMapId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        subName = in.readString();
        subImg = in.readString();
        subCover = in.readString();
        if (in.readByte() == 0) {
            avatarPlaceId = null;
        } else {
            avatarPlaceId = in.readLong();
        }
        if (in.readByte() == 0) {
            location = null;
        } else {
            location = in.readInt();
        }
        if (in.readByte() == 0) {
            taskType = null;
        } else {
            taskType = in.readInt();
        }
        if (in.readByte() == 0) {
            unlockTaskId = null;
        } else {
            unlockTaskId = in.readLong();
        }
        unlockTaskName = in.readString();
        // createTypedArrayList reads the element count written by writeTypedList and builds each
        // element with the given CREATOR. A count of 0 gives an empty list, and a null written
        // there gives null. directiveList must be read before blockNpcList, matching the write
        // order, or each CREATOR would parse the other type's data.
        directiveList = in.createTypedArrayList(AvatarAiWorldDirectiveResponse.CREATOR);
        blockNpcList = in.createTypedArrayList(AvatarAiWorldBlockNpcResponse.CREATOR);
        // The nullable fields after the lists line up only if each element's own read consumed
        // exactly what its write produced.
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskId = null;
        } else {
            avatarAiWorldTaskId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldMapId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(subName);
        dest.writeString(subImg);
        dest.writeString(subCover);
        if (avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarPlaceId);
        }
        if (location == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(location);
        }
        if (taskType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taskType);
        }
        if (unlockTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(unlockTaskId);
        }
        dest.writeString(unlockTaskName);
        // writeTypedList writes the size, then each element through its own writeToParcel, so
        // element types must keep their own write and read in step as well.
        dest.writeTypedList(directiveList);
        dest.writeTypedList(blockNpcList);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (avatarAiWorldTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskId);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are held by these fields, so 0 is reported.
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR; createFromParcel runs the protected
     * constructor, and newArray only sizes an empty array.
     */
    public static final Creator<AvatarAiWorldMapSubResponse> CREATOR = new Creator<AvatarAiWorldMapSubResponse>() {
        @Override
        public AvatarAiWorldMapSubResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldMapSubResponse(in);
        }

        @Override
        public AvatarAiWorldMapSubResponse[] newArray(int size) {
            return new AvatarAiWorldMapSubResponse[size];
        }
    };

    public Long getAvatarAiWorldMapId() {
        return avatarAiWorldMapId;
    }

    public void setAvatarAiWorldMapId(Long avatarAiWorldMapId) {
        this.avatarAiWorldMapId = avatarAiWorldMapId;
    }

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

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Long getUnlockTaskId() {
        return unlockTaskId;
    }

    public void setUnlockTaskId(Long unlockTaskId) {
        this.unlockTaskId = unlockTaskId;
    }

    public String getUnlockTaskName() {
        return unlockTaskName;
    }

    public void setUnlockTaskName(String unlockTaskName) {
        this.unlockTaskName = unlockTaskName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes what writeToParcel
     * writes later.
     */
    public List<AvatarAiWorldDirectiveResponse> getDirectiveList() {
        return directiveList;
    }

    /**
     * Stores the given reference as is; null is accepted and is written as a null list.
     */
    public void setDirectiveList(List<AvatarAiWorldDirectiveResponse> directiveList) {
        this.directiveList = directiveList;
    }

    public List<AvatarAiWorldBlockNpcResponse> getBlockNpcList() {
        return blockNpcList;
    }

    public void setBlockNpcList(List<AvatarAiWorldBlockNpcResponse> blockNpcList) {
        this.blockNpcList = blockNpcList;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * Null when never set or when the Parcel carried a 0 presence byte for it.
     */
    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }
}
