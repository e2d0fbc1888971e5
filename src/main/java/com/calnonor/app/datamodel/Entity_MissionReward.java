/*
 * Holds a mission reward with an id, image url, level, name, price, sex and flag, all boxed so
 * each can be null. writeToParcel and the Parcel constructor handle nulls by putting a presence
 * byte before each boxed value, while the two strings are written directly. Both methods must keep
 * the same field order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_MissionReward implements Parcelable {
    /**
     * Boxed types mean getters may return null. Assigning one to a primitive unboxes it and throws
     * NullPointerException on null.
     */
    private Long avatarMissionRewardId;
    private String rewardUrl;
    private Integer rewardLevel;
    private String rewardName;
    private Integer rewardPrice;
    private Integer sex;
    private Integer flag;

    /**
     * Leaves all seven fields null.
     */
    public Entity_MissionReward() {
    }

    /**
     * For each boxed field, a byte is read first: 0 means null and no value follows, anything else
     * means a value follows. For example, id=7, url "a" and level=null give the bytes 1, 7, "a",
     * 0, and the next read is rewardName, not a level.
     */
    protected Entity_MissionReward(Parcel in) {
        if (in.readByte() == 0) {
            avatarMissionRewardId = null;
        } else {
            avatarMissionRewardId = in.readLong();
        }
        // Strings carry no presence byte because writeString and readString encode null
        // themselves.
        rewardUrl = in.readString();
        if (in.readByte() == 0) {
            rewardLevel = null;
        } else {
            rewardLevel = in.readInt();
        }
        rewardName = in.readString();
        if (in.readByte() == 0) {
            rewardPrice = null;
        } else {
            rewardPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        if (in.readByte() == 0) {
            flag = null;
        } else {
            flag = in.readInt();
        }
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must be public static
     * final and named CREATOR.
     */
    public static final Creator<Entity_MissionReward> CREATOR = new Creator<Entity_MissionReward>() {
        @Override
        public Entity_MissionReward createFromParcel(Parcel in) {
            return new Entity_MissionReward(in);
        }

        @Override
        public Entity_MissionReward[] newArray(int size) {
            return new Entity_MissionReward[size];
        }
    };

    public Long getAvatarMissionRewardId() {
        return avatarMissionRewardId;
    }

    public void setAvatarMissionRewardId(Long avatarMissionRewardId) {
        this.avatarMissionRewardId = avatarMissionRewardId;
    }

    public String getRewardUrl() {
        return rewardUrl;
    }

    public void setRewardUrl(String rewardUrl) {
        this.rewardUrl = rewardUrl;
    }

    public Integer getRewardLevel() {
        return rewardLevel;
    }

    public void setRewardLevel(Integer rewardLevel) {
        this.rewardLevel = rewardLevel;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public Integer getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(Integer rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null writes only the 0 byte; non-null writes 1 and then the value. Dropping the marker
        // for one field while the constructor still reads it shifts all later fields.
        if (avatarMissionRewardId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(avatarMissionRewardId);
        }
        dest.writeString(rewardUrl);
        if (rewardLevel == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(rewardLevel);
        }
        dest.writeString(rewardName);
        if (rewardPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(rewardPrice);
        }
        if (sex == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(sex);
        }
        if (flag == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(flag);
        }
    }
}
