/*
 * Carries one crew list entry across a Parcel: identifiers, display texts, share counters, a
 * status, membership flags, and the owning user and legion. The Parcel constructor and
 * writeToParcel form a pair that must list the fields in the same order. Adding, removing or
 * reordering a field on only one side shifts every later read and garbles the rest of the object.
 * Boxed numeric fields use a presence byte so that null survives the round trip, while String
 * fields rely on Parcel.writeString, which records null itself. CREATOR rebuilds instances from
 * that stream, and the remaining members are plain accessors with no validation.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarCrewListResponse implements Parcelable {

    private Long avatarCrewId;

    private String crewName;

    private String themeImg;

    private Integer shareRoleNum;

    private Integer sharePlaceNum;

    private String notice;

    private Integer bizStatus;

    private String authorName;

    private Integer isJoinGroup;

    private Integer isShareRole;

    private Integer isSharePlace;

    private Long userId;

    private Long legionId;

    private String legionName;

    public AvatarCrewListResponse() {
    }

    /**
     * Mirrors writeToParcel field by field. Each readByte here consumes the presence marker
     * written for the matching boxed field, and the value itself is read only when that marker is
     * nonzero.
     */
    protected AvatarCrewListResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarCrewId = null;
        } else {
            avatarCrewId = in.readLong();
        }
        // Strings carry no presence byte of their own, because Parcel.readString already returns
        // null for a string that was written as null.
        crewName = in.readString();
        themeImg = in.readString();
        if (in.readByte() == 0) {
            shareRoleNum = null;
        } else {
            shareRoleNum = in.readInt();
        }
        if (in.readByte() == 0) {
            sharePlaceNum = null;
        } else {
            sharePlaceNum = in.readInt();
        }
        notice = in.readString();
        // bizStatus, isJoinGroup, isShareRole and isSharePlace are stored as Integer rather than
        // boolean. A missing value therefore stays null and remains distinct from 0 after
        // parceling.
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        authorName = in.readString();
        if (in.readByte() == 0) {
            isJoinGroup = null;
        } else {
            isJoinGroup = in.readInt();
        }
        if (in.readByte() == 0) {
            isShareRole = null;
        } else {
            isShareRole = in.readInt();
        }
        if (in.readByte() == 0) {
            isSharePlace = null;
        } else {
            isSharePlace = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            legionId = null;
        } else {
            legionId = in.readLong();
        }
        legionName = in.readString();
    }

    /**
     * The framework uses this to rebuild objects, for example when reading an extra or a typed
     * list. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<AvatarCrewListResponse> CREATOR = new Creator<AvatarCrewListResponse>() {
        @Override
        public AvatarCrewListResponse createFromParcel(Parcel in) {
            return new AvatarCrewListResponse(in);
        }

        @Override
        public AvatarCrewListResponse[] newArray(int size) {
            return new AvatarCrewListResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check must come before writeLong, because the Long is auto-unboxed there and
        // would throw on null. A null id produces just the byte 0.
        if (avatarCrewId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarCrewId);
        }
        dest.writeString(crewName);
        dest.writeString(themeImg);
        if (shareRoleNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shareRoleNum);
        }
        if (sharePlaceNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sharePlaceNum);
        }
        dest.writeString(notice);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        dest.writeString(authorName);
        if (isJoinGroup == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isJoinGroup);
        }
        if (isShareRole == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isShareRole);
        }
        if (isSharePlace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSharePlace);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        // legionId is written as a marker byte 1 followed by an 8-byte long. A legionId of 7
        // therefore becomes 1 then 7, and the reader takes them back in that order.
        if (legionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(legionId);
        }
        // legionName is the last value in the stream, and the constructor reads it last. Any field
        // added later must be appended at the same position on both sides.
        dest.writeString(legionName);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor that would need the special
     * content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getThemeImg() {
        return themeImg;
    }

    public void setThemeImg(String themeImg) {
        this.themeImg = themeImg;
    }

    public Integer getShareRoleNum() {
        return shareRoleNum;
    }

    public void setShareRoleNum(Integer shareRoleNum) {
        this.shareRoleNum = shareRoleNum;
    }

    public Integer getSharePlaceNum() {
        return sharePlaceNum;
    }

    public void setSharePlaceNum(Integer sharePlaceNum) {
        this.sharePlaceNum = sharePlaceNum;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public Integer getIsJoinGroup() {
        return isJoinGroup;
    }

    public void setIsJoinGroup(Integer isJoinGroup) {
        this.isJoinGroup = isJoinGroup;
    }

    public Integer getIsShareRole() {
        return isShareRole;
    }

    public void setIsShareRole(Integer isShareRole) {
        this.isShareRole = isShareRole;
    }

    public Integer getIsSharePlace() {
        return isSharePlace;
    }

    public void setIsSharePlace(Integer isSharePlace) {
        this.isSharePlace = isSharePlace;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getLegionId() {
        return legionId;
    }

    public void setLegionId(Long legionId) {
        this.legionId = legionId;
    }

    public String getLegionName() {
        return legionName;
    }

    public void setLegionName(String legionName) {
        this.legionName = legionName;
    }
}
