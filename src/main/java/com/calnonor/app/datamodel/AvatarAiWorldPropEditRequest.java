/*
 * Holds an edit request for a prop and moves it through an Android Parcel. The request has an
 * optional operation flag, an optional id and three text fields. The two boxed numbers each get a
 * presence marker so that null survives the round trip. The strings rely on Parcel's own handling
 * of null strings. The constructor mirrors the write order exactly, and CREATOR exposes that
 * constructor to the framework.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldPropEditRequest implements Parcelable
{
    private Integer opFlag;

    private Long avatarAiWorldPropId;

    private String propName;

    private String description;

    private String iconUrl;

    public AvatarAiWorldPropEditRequest(){}

    /**
     * Reads the two marker-guarded numbers first, then the three strings in the order they were
     * written. A null written by writeString comes back as null, so the strings need no marker.
     */
    protected AvatarAiWorldPropEditRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldPropId = null;
        } else {
            avatarAiWorldPropId = in.readLong();
        }
        propName = in.readString();
        description = in.readString();
        iconUrl = in.readString();
    }

    /**
     * The order here is the contract with the parcel constructor: the int flag, the long id, then
     * propName, description and iconUrl. Example: opFlag=null and id=12 writes 0, then 1 and 12,
     * then the three strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldPropId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldPropId);
        }
        dest.writeString(propName);
        dest.writeString(description);
        dest.writeString(iconUrl);
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldPropEditRequest> CREATOR = new Creator<AvatarAiWorldPropEditRequest>() {
        @Override
        public AvatarAiWorldPropEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldPropEditRequest(in);
        }

        @Override
        public AvatarAiWorldPropEditRequest[] newArray(int size) {
            return new AvatarAiWorldPropEditRequest[size];
        }
    };

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldPropId() {
        return avatarAiWorldPropId;
    }

    public void setAvatarAiWorldPropId(Long avatarAiWorldPropId) {
        this.avatarAiWorldPropId = avatarAiWorldPropId;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
