/*
 * Holds a world's id, name, description, image and cover strings, status and join numbers, a focus
 * flag, a hook status, a follow count and a combined count. It passes these between Android
 * components as a Parcelable. writeToParcel emits the fields in declaration order and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Each nullable number
 * travels behind a presence byte, while strings rely on the parcel's own null handling.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldGResponse implements Parcelable {

    private Long avatarAiWorldId;

    private String worldName;

    private String description;

    private String worldImg;

    private String worldCover;

    private Integer bizStatus;

    private Integer isJoin;

    /**
     * Primitive, so it defaults to false and cannot be null. It is written as a single byte
     * without a presence marker.
     */
    private boolean onFocus;

    private Integer onHookStatus;

    private Integer followOnHookNum;
    // 副本和短剧数量
    private Integer dramaAndInstanceNum;

    public AvatarAiWorldGResponse() {
    }

    /**
     * Reads must line up one for one with writeToParcel. Inserting or moving a field on only one
     * side misreads everything after it.
     */
    protected AvatarAiWorldGResponse(Parcel in) {
        // A 0 byte means null and nothing follows. A 1 byte means the long id comes next, so an id
        // of 7 is written as 1, 7.
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        worldName = in.readString();
        description = in.readString();
        worldImg = in.readString();
        worldCover = in.readString();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isJoin = null;
        } else {
            isJoin = in.readInt();
        }
        // Any nonzero byte becomes true, though writeToParcel only writes 1 or 0.
        onFocus = in.readByte() != 0;
        if (in.readByte() == 0) {
            onHookStatus = null;
        } else {
            onHookStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            followOnHookNum = null;
        } else {
            followOnHookNum = in.readInt();
        }
        // The last value in the stream. A field added after it must be read here and written at
        // the end of writeToParcel.
        if (in.readByte() == 0) {
            dramaAndInstanceNum = null;
        } else {
            dramaAndInstanceNum = in.readInt();
        }
    }

    /**
     * Lets Android recreate instances from a Parcel and allocate arrays of them.
     */
    public static final Creator<AvatarAiWorldGResponse> CREATOR = new Creator<AvatarAiWorldGResponse>() {
        @Override
        public AvatarAiWorldGResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldGResponse(in);
        }

        @Override
        public AvatarAiWorldGResponse[] newArray(int size) {
            return new AvatarAiWorldGResponse[size];
        }
    };

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWorldImg() {
        return worldImg;
    }

    public void setWorldImg(String worldImg) {
        this.worldImg = worldImg;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(Integer isJoin) {
        this.isJoin = isJoin;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Integer getOnHookStatus() {
        return onHookStatus;
    }

    public void setOnHookStatus(Integer onHookStatus) {
        this.onHookStatus = onHookStatus;
    }

    public Integer getFollowOnHookNum() {
        return followOnHookNum;
    }

    public void setFollowOnHookNum(Integer followOnHookNum) {
        this.followOnHookNum = followOnHookNum;
    }

    public Integer getDramaAndInstanceNum() {
        return dramaAndInstanceNum;
    }

    public void setDramaAndInstanceNum(Integer dramaAndInstanceNum) {
        this.dramaAndInstanceNum = dramaAndInstanceNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence as the constructor: id, four strings, two ints, the focus byte, then three
        // ints.
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        dest.writeString(worldName);
        dest.writeString(description);
        dest.writeString(worldImg);
        dest.writeString(worldCover);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (isJoin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isJoin);
        }
        // Writes the boolean as a bare byte, 1 for true and 0 for false.
        dest.writeByte((byte) (onFocus ? 1 : 0));
        if (onHookStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onHookStatus);
        }
        if (followOnHookNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(followOnHookNum);
        }
        // Null and zero are kept apart. A zero count is written as 1, 0 and reads back as 0, while
        // null is a lone 0 byte and reads back as null.
        if (dramaAndInstanceNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dramaAndInstanceNum);
        }
    }
}
