/*
 * Holds one mission record (an id, name, detail text and four nullable integers) and flattens it
 * to and from an Android Parcel. writeToParcel and the Parcel constructor visit the seven fields
 * in the same order. Each boxed field travels as a marker byte, followed by its value only when it
 * is non-null, so null survives the round trip instead of turning into 0.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_AvatarMission implements Parcelable {

    /**
     * Boxed types let an absent value stay null, and the parcel format below keeps that
     * distinction.
     */
    private Long avatarMissionId;
    private String missionName;
    private String missionDetail;
    private Integer rewardNum;
    private Integer finishCount;
    private Integer missionCount;
    private Integer bizStatus;

    public Entity_AvatarMission(){
        
    }

    // 可空字段前有一个标记字节：0 表示 null
    protected Entity_AvatarMission(Parcel in) {
        if (in.readByte() == 0) {
            avatarMissionId = null;
        } else {
            // The long is read only after a marker byte of 1; reading it regardless of the marker
            // would shift every later field.
            avatarMissionId = in.readLong();
        }
        // Strings carry no marker byte because Parcel strings encode null themselves, so a null
        // name comes back as null.
        missionName = in.readString();
        missionDetail = in.readString();
        if (in.readByte() == 0) {
            rewardNum = null;
        } else {
            rewardNum = in.readInt();
        }
        if (in.readByte() == 0) {
            finishCount = null;
        } else {
            finishCount = in.readInt();
        }
        if (in.readByte() == 0) {
            missionCount = null;
        } else {
            missionCount = in.readInt();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }

    /**
     * Android finds this factory through the static field name CREATOR when unparcelling.
     * createFromParcel defers to the protected constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<Entity_AvatarMission> CREATOR = new Creator<Entity_AvatarMission>() {
        @Override
        public Entity_AvatarMission createFromParcel(Parcel in) {
            return new Entity_AvatarMission(in);
        }

        @Override
        public Entity_AvatarMission[] newArray(int size) {
            return new Entity_AvatarMission[size];
        }
    };

    // region SET AND GET

    public Long getAvatarMissionId() {
        return avatarMissionId;
    }

    public void setAvatarMissionId(Long avatarMissionId) {
        this.avatarMissionId = avatarMissionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public String getMissionDetail() {
        return missionDetail;
    }

    public void setMissionDetail(String missionDetail) {
        this.missionDetail = missionDetail;
    }

    public Integer getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(Integer rewardNum) {
        this.rewardNum = rewardNum;
    }

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(Integer missionCount) {
        this.missionCount = missionCount;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    // endregion SET AND GET

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with avatarMissionId 42 and rewardNum null, the stream starts with byte 1, then
        // long 42, then the two strings, then byte 0 with no int after it for rewardNum.
        if (avatarMissionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing happens only after the null check, so it cannot throw here.
            dest.writeLong(avatarMissionId);
        }
        dest.writeString(missionName);
        dest.writeString(missionDetail);
        if (rewardNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rewardNum);
        }
        if (finishCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(finishCount);
        }
        if (missionCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(missionCount);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }

}
