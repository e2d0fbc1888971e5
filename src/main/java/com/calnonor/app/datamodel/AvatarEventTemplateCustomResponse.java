/*
 * Holds a user-defined event template entry (its id, name and event type) and flattens it into a
 * Parcel and back. Both nullable fields use a presence byte before their value, with the name
 * string between them. The constructor that takes a Parcel must read in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarEventTemplateCustomResponse implements Parcelable {

    /**
     * 自定义模板ID
     */
    private Long avatarEventTemplateCustomId;

    /**
     * 模板名称
     */
    private String templateCustomName;

    /**
     * 事件类型
     */
    private Integer eventType;

    public AvatarEventTemplateCustomResponse() {
    }

    /**
     * Example: id null, name "X" and type 4 are read as byte 0, string "X", byte 1, int 4,
     * matching writeToParcel.
     */
    protected AvatarEventTemplateCustomResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarEventTemplateCustomId = null;
        } else {
            avatarEventTemplateCustomId = in.readLong();
        }
        templateCustomName = in.readString();
        if (in.readByte() == 0) {
            eventType = null;
        } else {
            eventType = in.readInt();
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray only allocates, leaving each slot
     * null.
     */
    public static final Creator<AvatarEventTemplateCustomResponse> CREATOR = new Creator<AvatarEventTemplateCustomResponse>() {
        @Override
        public AvatarEventTemplateCustomResponse createFromParcel(Parcel in) {
            return new AvatarEventTemplateCustomResponse(in);
        }

        @Override
        public AvatarEventTemplateCustomResponse[] newArray(int size) {
            return new AvatarEventTemplateCustomResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags, so the layout is the same in every context it is written from.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarEventTemplateCustomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventTemplateCustomId);
        }
        dest.writeString(templateCustomName);
        if (eventType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventType);
        }
    }

    public Long getAvatarEventTemplateCustomId() {
        return avatarEventTemplateCustomId;
    }

    public void setAvatarEventTemplateCustomId(Long avatarEventTemplateCustomId) {
        this.avatarEventTemplateCustomId = avatarEventTemplateCustomId;
    }

    public String getTemplateCustomName() {
        return templateCustomName;
    }

    public void setTemplateCustomName(String templateCustomName) {
        this.templateCustomName = templateCustomName;
    }

    /**
     * Returns null when no type was set, so unboxing without a check would throw.
     */
    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }
}
