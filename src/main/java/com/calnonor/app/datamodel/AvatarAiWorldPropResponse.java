/*
 * Holds a prop's id, name, description and icon URL and round-trips them through an Android
 * Parcel. Only the id needs a presence marker. The strings carry their own null state through
 * writeString and readString. The constructor and writeToParcel share one fixed order, and CREATOR
 * is how the framework reaches the constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldPropResponse implements Parcelable
{
    private Long avatarAiWorldPropId;
    private String propName;
    private String description;
    private String iconUrl;

    public AvatarAiWorldPropResponse(){}

    /**
     * Reads the marker and then the long for the id, followed by the three strings. This must
     * match writeToParcel step for step.
     */
    protected AvatarAiWorldPropResponse(Parcel in) {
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
     * Example: id=null writes only marker 0, then propName, description and iconUrl. The reader
     * sees the 0, skips the long and reads the strings next.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds the factory through this public static field named CREATOR, so renaming it
     * breaks unparcelling.
     */
    public static final Creator<AvatarAiWorldPropResponse> CREATOR = new Creator<AvatarAiWorldPropResponse>() {
        @Override
        public AvatarAiWorldPropResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldPropResponse(in);
        }

        @Override
        public AvatarAiWorldPropResponse[] newArray(int size) {
            return new AvatarAiWorldPropResponse[size];
        }
    };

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
