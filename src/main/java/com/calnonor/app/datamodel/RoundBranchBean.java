/*
 * Holds one branch record (a name, several nullable numeric ids and counts, and a list of
 * AvatarDramaSubContentResponse items) and moves it through Android Parcels. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order. Each boxed number is preceded by a
 * presence byte so that null survives the trip. A field that is added or moved must change in both
 * methods together, or every later read lands on the wrong bytes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoundBranchBean implements Parcelable {

    /**
     * Parcel readers use this to rebuild instances; createFromParcel hands the parcel to the
     * protected constructor, which must consume exactly what writeToParcel produced.
     */
    public static final Parcelable.Creator<RoundBranchBean> CREATOR = new Parcelable.Creator<RoundBranchBean>() {
        @Override
        public RoundBranchBean createFromParcel(Parcel source) {
            return new RoundBranchBean(source);
        }

        @Override
        public RoundBranchBean[] newArray(int size) {
            return new RoundBranchBean[size];
        }
    };

    private Integer isReturn;
    private String branchName;
    private Long avatarDramaSubId;
    private Integer subType;
    private Long returnParentBranchId;
    private Integer subNum;
    /**
     * Starts empty, so getters on a bean built with the no-arg constructor give a list rather than
     * null; the Parcel constructor replaces it.
     */
    private List<AvatarDramaSubContentResponse> avatarDramaRoleIdList = new ArrayList<>();
    private Long avatarDramaBranchId;

    public RoundBranchBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: isReturn, branchName, avatarDramaSubId,
     * subType, returnParentBranchId, subNum, the role list, avatarDramaBranchId. For each boxed
     * field a 0 byte means null and no value is read; otherwise the value follows the byte.
     */
    protected RoundBranchBean(Parcel in) {
        if (in.readByte() == 0) {
            isReturn = null;
        } else {
            isReturn = in.readInt();
        }
        branchName = in.readString();
        if (in.readByte() == 0) {
            avatarDramaSubId = null;
        } else {
            avatarDramaSubId = in.readLong();
        }
        if (in.readByte() == 0) {
            subType = null;
        } else {
            subType = in.readInt();
        }
        if (in.readByte() == 0) {
            returnParentBranchId = null;
        } else {
            returnParentBranchId = in.readLong();
        }
        if (in.readByte() == 0) {
            subNum = null;
        } else {
            subNum = in.readInt();
        }
        // createTypedArrayList returns null when writeTypedList was given null, so this can leave
        // the field null despite its initializer.
        avatarDramaRoleIdList = in.createTypedArrayList(AvatarDramaSubContentResponse.CREATOR);
        if (in.readByte() == 0) {
            avatarDramaBranchId = null;
        } else {
            avatarDramaBranchId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (isReturn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isReturn);
        }
        // Strings get no presence byte because writeString encodes null itself.
        dest.writeString(branchName);
        if (avatarDramaSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaSubId);
        }
        if (subType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subType);
        }
        if (returnParentBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(returnParentBranchId);
        }
        if (subNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subNum);
        }
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel, or a -1 marker when the list is null.
        dest.writeTypedList(avatarDramaRoleIdList);
        if (avatarDramaBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaBranchId);
        }
    }

    /**
     * 0 means no flattened member holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Long getReturnParentBranchId() {
        return returnParentBranchId;
    }

    public void setReturnParentBranchId(Long returnParentBranchId) {
        this.returnParentBranchId = returnParentBranchId;
    }

    public Integer getSubNum() {
        return subNum;
    }

    public void setSubNum(Integer subNum) {
        this.subNum = subNum;
    }

    public List<AvatarDramaSubContentResponse> getAvatarDramaRoleIdList() {
        return avatarDramaRoleIdList;
    }

    /**
     * Keeps the caller's list reference as given; a null stored here is later written as a null
     * list and read back as null.
     */
    public void setAvatarDramaRoleIdList(List<AvatarDramaSubContentResponse> avatarDramaRoleIdList) {
        this.avatarDramaRoleIdList = avatarDramaRoleIdList;
    }

    public Long getAvatarDramaBranchId() {
        return avatarDramaBranchId;
    }

    public void setAvatarDramaBranchId(Long avatarDramaBranchId) {
        this.avatarDramaBranchId = avatarDramaBranchId;
    }
}
