/*
 * Holds a flat set of response fields: three strings, two integer flags, a subtitle string, a long
 * id, an experience amount and a typed prize list. These can be passed between Android components
 * as a Parcelable. writeToParcel flattens the fields in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * be edited together. Each nullable number is preceded by a presence byte, while strings and the
 * list carry their own null marker.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldEndDramaResponse implements Parcelable {
    private String dramaName;

    private String targetContent;

    private String roleName;

    private Integer isFinish;

    private String subName;

    private Integer isTaskFinish;

    private Long avatarAiWorldTaskGameId;

    /**
     * Defaults to 1 only when the no-arg constructor is used. The Parcel constructor overwrites
     * it, so a null that was written comes back as null, not 1.
     */
    private Integer addExp = 1;

    /**
     * Starts empty rather than null. If setPrizeList(null) is called, writeTypedList writes the
     * null marker and createTypedArrayList on the reading side returns null instead of an empty
     * list.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> prizeList = new ArrayList<>();

    public AvatarAiWorldEndDramaResponse() {
    }

    /**
     * The read order here differs from the field declaration order: addExp is read right after
     * isFinish and before subName. Swapping any two reads here or in writeToParcel makes every
     * later read consume the wrong bytes.
     */
    protected AvatarAiWorldEndDramaResponse(Parcel in) {
        dramaName = in.readString();
        targetContent = in.readString();
        roleName = in.readString();
        // A 0 byte means null and no int follows. For example, isFinish = null and addExp = 5 are
        // written as 0, then 1, 5, so this branch takes the 0 and the next check reads 1 and then
        // 5.
        if (in.readByte() == 0) {
            isFinish = null;
        } else {
            isFinish = in.readInt();
        }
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
        prizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeGResponse.CREATOR);
    }

    public static final Creator<AvatarAiWorldEndDramaResponse> CREATOR = new Creator<AvatarAiWorldEndDramaResponse>() {
        @Override
        public AvatarAiWorldEndDramaResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldEndDramaResponse(in);
        }

        @Override
        public AvatarAiWorldEndDramaResponse[] newArray(int size) {
            return new AvatarAiWorldEndDramaResponse[size];
        }
    };

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(Integer isFinish) {
        this.isFinish = isFinish;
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
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // up in what writeToParcel writes.
        this.prizeList = prizeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dramaName);
        dest.writeString(targetContent);
        dest.writeString(roleName);
        if (isFinish == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFinish);
        }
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
        // Must stay the last write, matching the final read in the Parcel constructor.
        dest.writeTypedList(prizeList);
    }
}
