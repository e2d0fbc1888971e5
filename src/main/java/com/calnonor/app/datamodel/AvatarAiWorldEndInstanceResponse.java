/*
 * Holds the fields of an instance response and passes them between Android components as a
 * Parcelable. These are role, friend role and instance names, target text, finish flags, a cause
 * string, a task game id, an experience amount, a prize list and five nullable integer state
 * increments. writeToParcel emits the fields in a fixed sequence and the Parcel constructor,
 * reached through CREATOR, consumes them in exactly that sequence. Nullable integers and longs are
 * each guarded by a presence byte. The prize list sits in the middle of the stream, so the
 * increments that follow depend on the list being read in full first.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldEndInstanceResponse implements Parcelable {

    private String roleName;

    private String friendRoleName;

    private String instanceName;

    private String targetContent;

    private Integer isFinish;

    private String cause;

    private String subName;

    private Integer isTaskFinish;

    private Long avatarAiWorldTaskGameId;

    /**
     * The default of 1 applies only to objects built with the no-arg constructor. After a round
     * trip the value is whatever was written, including null.
     */
    private Integer addExp = 1;

    /**
     * Starts empty so a freshly built object parcels as an empty list. A null set later travels as
     * null and is read back as null.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> prizeList = new ArrayList<>();

    /**
     * Each of these five may be null independently. Each gets its own presence byte after the
     * prize list, in the order body, mood, fight, mind, fortune.
     */
    private Integer bodyStateInc;
    private Integer moodStateInc;
    private Integer fightStateInc;
    private Integer mindStateInc;
    private Integer fortuneStateInc;

    public AvatarAiWorldEndInstanceResponse() {
    }

    /**
     * Reads follow writeToParcel one for one, and cause sits between isFinish and addExp in the
     * stream. Adding a field means inserting the same read and write at the same position on both
     * sides.
     */
    protected AvatarAiWorldEndInstanceResponse(Parcel in) {
        roleName = in.readString();
        friendRoleName = in.readString();
        instanceName = in.readString();
        targetContent = in.readString();
        // A 0 presence byte means the field was null and no int follows. A 1 byte is followed by
        // the int value.
        if (in.readByte() == 0) {
            isFinish = null;
        } else {
            isFinish = in.readInt();
        }
        cause = in.readString();
        if (in.readByte() == 0) {
            addExp = null;
        } else {
            addExp = in.readInt();
        }
        subName = in.readString();
        if (in.readByte() == 0) {
            isTaskFinish = null;
        } else {
            isTaskFinish = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskGameId = null;
        } else {
            avatarAiWorldTaskGameId = in.readLong();
        }
        // createTypedArrayList reads the element count and then each prize through its CREATOR. It
        // must finish consuming the list before the state increments below can be read from the
        // right position.
        prizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeGResponse.CREATOR);
        // For example, bodyStateInc = null and moodStateInc = -2 arrive as 0, then 1, -2. This
        // branch sets null and the next one reads -2, so negative values pass through unchanged.
        if (in.readByte() == 0) {
            bodyStateInc = null;
        } else {
            bodyStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            moodStateInc = null;
        } else {
            moodStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            fightStateInc = null;
        } else {
            fightStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            mindStateInc = null;
        } else {
            mindStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            fortuneStateInc = null;
        } else {
            fortuneStateInc = in.readInt();
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<AvatarAiWorldEndInstanceResponse> CREATOR = new Creator<AvatarAiWorldEndInstanceResponse>() {
        @Override
        public AvatarAiWorldEndInstanceResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldEndInstanceResponse(in);
        }

        @Override
        public AvatarAiWorldEndInstanceResponse[] newArray(int size) {
            return new AvatarAiWorldEndInstanceResponse[size];
        }
    };

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getFriendRoleName() {
        return friendRoleName;
    }

    public void setFriendRoleName(String friendRoleName) {
        this.friendRoleName = friendRoleName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public Integer getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(Integer isFinish) {
        this.isFinish = isFinish;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public Integer getAddExp() {
        return addExp;
    }

    public void setAddExp(Integer addExp) {
        this.addExp = addExp;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Integer getIsTaskFinish() {
        return isTaskFinish;
    }

    public void setIsTaskFinish(Integer isTaskFinish) {
        this.isTaskFinish = isTaskFinish;
    }

    public Long getAvatarAiWorldTaskGameId() {
        return avatarAiWorldTaskGameId;
    }

    public void setAvatarAiWorldTaskGameId(Long avatarAiWorldTaskGameId) {
        this.avatarAiWorldTaskGameId = avatarAiWorldTaskGameId;
    }

    public List<AvatarAiWorldTaskPrizeGResponse> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<AvatarAiWorldTaskPrizeGResponse> prizeList) {
        // Stores the given reference as is, so the caller and this object share the same list.
        this.prizeList = prizeList;
    }

    public Integer getBodyStateInc() {
        return bodyStateInc;
    }

    public void setBodyStateInc(Integer bodyStateInc) {
        this.bodyStateInc = bodyStateInc;
    }

    public Integer getMoodStateInc() {
        return moodStateInc;
    }

    public void setMoodStateInc(Integer moodStateInc) {
        this.moodStateInc = moodStateInc;
    }

    public Integer getFightStateInc() {
        return fightStateInc;
    }

    public void setFightStateInc(Integer fightStateInc) {
        this.fightStateInc = fightStateInc;
    }

    public Integer getMindStateInc() {
        return mindStateInc;
    }

    public void setMindStateInc(Integer mindStateInc) {
        this.mindStateInc = mindStateInc;
    }

    public Integer getFortuneStateInc() {
        return fortuneStateInc;
    }

    public void setFortuneStateInc(Integer fortuneStateInc) {
        this.fortuneStateInc = fortuneStateInc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleName);
        dest.writeString(friendRoleName);
        dest.writeString(instanceName);
        dest.writeString(targetContent);
        if (isFinish == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFinish);
        }
        dest.writeString(cause);
        if (addExp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addExp);
        }
        dest.writeString(subName);
        if (isTaskFinish == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isTaskFinish);
        }
        if (avatarAiWorldTaskGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskGameId);
        }
        // Written after avatarAiWorldTaskGameId and before the five increments, mirroring where
        // the constructor reads it.
        dest.writeTypedList(prizeList);
        // Same null-flag pattern as the other nullable numbers. The five blocks must stay in the
        // order the constructor reads them.
        if (bodyStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bodyStateInc);
        }
        if (moodStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(moodStateInc);
        }
        if (fightStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fightStateInc);
        }
        if (mindStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mindStateInc);
        }
        if (fortuneStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fortuneStateInc);
        }
    }
}
