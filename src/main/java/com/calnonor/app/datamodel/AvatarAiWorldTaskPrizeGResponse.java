/*
 * Represents one prize of a task as a Parcelable. The drama and instance responses write and
 * rebuild their prize lists element by element through this class's writeToParcel and CREATOR.
 * Each of the five numeric fields is boxed and written as a presence byte, followed by its value
 * only when non-null, and the three strings follow. The constructor reads back in the same order,
 * so any added field must be appended to both sequences at the same position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldTaskPrizeGResponse implements Parcelable {
    private Long avatarAiWorldTaskPrizeId;

    private Long avatarAiWorldTaskId;

    private Integer prizeType;

    private Integer prizeNum;

    private Long relationId;

    private String cover;

    private String propName;

    private String description;

    public AvatarAiWorldTaskPrizeGResponse() {
    }

    /**
     * A byte of 0 stands for null and is followed by nothing, so the next read moves straight to
     * the following field. For example, prizeType null and prizeNum 2 appear as byte 0, byte 1,
     * int 2.
     */
    protected AvatarAiWorldTaskPrizeGResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldTaskPrizeId = null;
        } else {
            avatarAiWorldTaskPrizeId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskId = null;
        } else {
            avatarAiWorldTaskId = in.readLong();
        }
        if (in.readByte() == 0) {
            prizeType = null;
        } else {
            prizeType = in.readInt();
        }
        if (in.readByte() == 0) {
            prizeNum = null;
        } else {
            prizeNum = in.readInt();
        }
        // relationId is a long like the two ids. Reading it with the wrong width would misalign
        // the three strings after it.
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readLong();
        }
        // Strings need no presence byte because writeString records null itself.
        cover = in.readString();
        propName = in.readString();
        description = in.readString();
    }

    /**
     * The ids and relationId go out as longs and prizeType and prizeNum as ints, each behind its
     * own flag. These widths must match the reads in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldTaskPrizeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskPrizeId);
        }
        if (avatarAiWorldTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskId);
        }
        if (prizeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prizeType);
        }
        if (prizeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prizeNum);
        }
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(relationId);
        }
        dest.writeString(cover);
        dest.writeString(propName);
        dest.writeString(description);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTypedArrayList in the drama and instance responses calls this for every prize entry it
     * rebuilds.
     */
    public static final Creator<AvatarAiWorldTaskPrizeGResponse> CREATOR = new Creator<AvatarAiWorldTaskPrizeGResponse>() {
        @Override
        public AvatarAiWorldTaskPrizeGResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskPrizeGResponse(in);
        }

        @Override
        public AvatarAiWorldTaskPrizeGResponse[] newArray(int size) {
            return new AvatarAiWorldTaskPrizeGResponse[size];
        }
    };

    /**
     * The getters and setters below hold no logic. Values set here are exactly what the next
     * writeToParcel sends.
     */
    public Long getAvatarAiWorldTaskPrizeId() {
        return avatarAiWorldTaskPrizeId;
    }

    public void setAvatarAiWorldTaskPrizeId(Long avatarAiWorldTaskPrizeId) {
        this.avatarAiWorldTaskPrizeId = avatarAiWorldTaskPrizeId;
    }

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }

    public Integer getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(Integer prizeType) {
        this.prizeType = prizeType;
    }

    public Integer getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(Integer prizeNum) {
        this.prizeNum = prizeNum;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
