/*
 * Bundles the data of one round and parcels it as a Parcelable: tip text, scene names, six
 * optional Long ids, a type and a sequence number, plus lists of AvatarDramaSubContentResponse and
 * RoundBranchBean. writeToParcel and the Parcel constructor share one fixed order that differs
 * from the field declaration order. The four strings come first, then ids and ints interleaved,
 * and the two lists last, with subContentList before dramaBranchList. Each nullable Long is sent
 * as a presence byte, followed by a long only when the value is present.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: RoundBean
 * @packageName: com.calnonor.app.datamodel
 * @description: 合成小喇叭中的回合以及动画数据
 */
public class RoundBean implements Parcelable {

    //回合分支数据
    private List<RoundBranchBean> dramaBranchList = new ArrayList<>();

    //回合内的动画
    private List<AvatarDramaSubContentResponse> subContentList = new ArrayList<>();

    //回合引起文字
    private String roundTip;

    //场景动画名称
    private String subName;

    //场景动画人物剧本昵称
    private String roleName;

    //场景动画场景名称
    private String placeName;

    //场景动画id
    private Long avatarDramaSubId;

    //场景动画场景id
    private Long avatarPlaceId;

    //场景动画人物id
    private Long avatarDramaRoleId;

    //场景动画类型
    private int subType;

    //场景分支剧本的父id
    private Long parentBranchId;

    //场景动画序号
    private int subNum;

    //合成小喇叭的dramaRoundId
    private Long avatarDramaRoundId;

    //合成小喇叭的dramaBranchId
    private Long avatarDramaBranchId;

    /**
     * Leaves the six Long ids and the text fields null, the ints at 0, and both lists empty.
     */
    public RoundBean() {
    }

    /**
     * Reads in the writer's order, not the declaration order: dramaBranchList is declared first
     * but read last. A new field must occupy the same slot on both sides, or every later value is
     * misread.
     */
    protected RoundBean(Parcel in) {
        roundTip = in.readString();
        subName = in.readString();
        roleName = in.readString();
        placeName = in.readString();
        // Each of the six Long ids takes a flag byte. For example, with avatarDramaSubId 10 and
        // the rest null, the reader sees: byte 1 and long 10; 0 bytes for avatarPlaceId and
        // avatarDramaRoleId; int subType; a 0 byte for parentBranchId; int subNum; and two more 0
        // bytes.
        if (in.readByte() == 0) {
            avatarDramaSubId = null;
        } else {
            avatarDramaSubId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarPlaceId = null;
        } else {
            avatarPlaceId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarDramaRoleId = null;
        } else {
            avatarDramaRoleId = in.readLong();
        }
        subType = in.readInt();
        if (in.readByte() == 0) {
            parentBranchId = null;
        } else {
            parentBranchId = in.readLong();
        }
        subNum = in.readInt();
        if (in.readByte() == 0) {
            avatarDramaRoundId = null;
        } else {
            avatarDramaRoundId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarDramaBranchId = null;
        } else {
            avatarDramaBranchId = in.readLong();
        }
        // createTypedArrayList yields null for a list written as null, replacing the initial empty
        // lists. Each element is rebuilt by the CREATOR passed here.
        subContentList = in.createTypedArrayList(AvatarDramaSubContentResponse.CREATOR);
        dramaBranchList = in.createTypedArrayList(RoundBranchBean.CREATOR);
    }

    public static final Creator<RoundBean> CREATOR = new Creator<RoundBean>() {
        @Override
        public RoundBean createFromParcel(Parcel in) {
            return new RoundBean(in);
        }

        @Override
        public RoundBean[] newArray(int size) {
            return new RoundBean[size];
        }
    };

    public String getRoundTip() {
        return roundTip;
    }

    public void setRoundTip(String roundTip) {
        this.roundTip = roundTip;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Long getAvatarDramaRoleId() {
        return avatarDramaRoleId;
    }

    public void setAvatarDramaRoleId(Long avatarDramaRoleId) {
        this.avatarDramaRoleId = avatarDramaRoleId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public Long getParentBranchId() {
        return parentBranchId;
    }

    public void setParentBranchId(Long parentBranchId) {
        this.parentBranchId = parentBranchId;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public Long getAvatarDramaRoundId() {
        return avatarDramaRoundId;
    }

    public void setAvatarDramaRoundId(Long avatarDramaRoundId) {
        this.avatarDramaRoundId = avatarDramaRoundId;
    }

    public Long getAvatarDramaBranchId() {
        return avatarDramaBranchId;
    }

    public void setAvatarDramaBranchId(Long avatarDramaBranchId) {
        this.avatarDramaBranchId = avatarDramaBranchId;
    }

    /**
     * Returns the live list, so adding to it alters this bean.
     */
    public List<AvatarDramaSubContentResponse> getSubContentList() {
        return subContentList;
    }

    public void setSubContentList(List<AvatarDramaSubContentResponse> subContentList) {
        this.subContentList = subContentList;
    }

    public List<RoundBranchBean> getDramaBranchList() {
        return dramaBranchList;
    }

    public void setDramaBranchList(List<RoundBranchBean> dramaBranchList) {
        this.dramaBranchList = dramaBranchList;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go first through writeString, which accepts null.
        dest.writeString(roundTip);
        dest.writeString(subName);
        dest.writeString(roleName);
        dest.writeString(placeName);
        if (avatarDramaSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaSubId);
        }
        if (avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarPlaceId);
        }
        if (avatarDramaRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaRoleId);
        }
        // subType and subNum are written between the id flags exactly where the constructor reads
        // them. Moving either one shifts every value that follows.
        dest.writeInt(subType);
        if (parentBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentBranchId);
        }
        dest.writeInt(subNum);
        if (avatarDramaRoundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaRoundId);
        }
        if (avatarDramaBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaBranchId);
        }
        // The lists go last, subContentList before dramaBranchList, matching the two
        // createTypedArrayList calls in the constructor.
        dest.writeTypedList(subContentList);
        dest.writeTypedList(dramaBranchList);
    }
}
