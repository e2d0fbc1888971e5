/*
 * Parcelable record for a recommended role event. It holds standing-image and head-image URLs, an
 * AP value, names, ids for the event entity, action and role, an event type, and feel and
 * popularity values. It also carries a protector flag, three nullable Integer fields and a UI
 * focus flag. writeToParcel flattens these in declaration order and the protected Parcel
 * constructor reads them back in that same order. Each boxed Integer carries a 0/1 presence byte
 * before its value, and the boolean travels as a single byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_RecommendRleEvent implements Parcelable{
    private String standUrl;
    private String headUrl;
    private int apValue;
    private String name;
    private String eventName;
    private long avatarEventEntityId;
    private long actionId;
    private int eventType;
    private long avatarRoleId;
    private int feelValue;
    private int popularValue;
    private int isProtector;
    /**
     * isFeel, isFirst and increaseFeelValue are boxed so they can be null, unlike the plain int
     * fields, which default to 0. The presence bytes in the parcel code exist to preserve that
     * null state.
     */
    private Integer isFeel;
    private Integer isFirst;
    private int roleApValue;
    private Integer increaseFeelValue;
    /**
     * Written into the parcel, so the focus state survives being passed between components,
     * whereas Entity_QuickAction and Entity_RecentAction are not Parcelable.
     */
    private boolean isOnFocus;

    public Entity_RecommendRleEvent() {
    }

    /**
     * Every read must mirror writeToParcel step for step, including roleApValue sitting between
     * isFirst and increaseFeelValue. Moving or adding a field on one side alone misaligns every
     * value after it.
     */
    protected Entity_RecommendRleEvent(Parcel in) {
        standUrl = in.readString();
        headUrl = in.readString();
        apValue = in.readInt();
        name = in.readString();
        eventName = in.readString();
        avatarEventEntityId = in.readLong();
        actionId = in.readLong();
        eventType = in.readInt();
        avatarRoleId = in.readLong();
        feelValue = in.readInt();
        popularValue = in.readInt();
        isProtector = in.readInt();
        // Example: isFeel null and isFirst 3 are written as byte 0, then byte 1 and int 3. Here
        // the first byte 0 leaves isFeel null and reads no int, and the next byte 1 leads to
        // reading 3 into isFirst.
        if (in.readByte() == 0) {
            isFeel = null;
        } else {
            isFeel = in.readInt();
        }
        if (in.readByte() == 0) {
            isFirst = null;
        } else {
            isFirst = in.readInt();
        }
        roleApValue = in.readInt();
        if (in.readByte() == 0) {
            increaseFeelValue = null;
        } else {
            increaseFeelValue = in.readInt();
        }
        // Any nonzero byte reads as true; writeToParcel only emits 0 or 1 for this flag.
        isOnFocus = in.readByte() != 0;
    }

    public static final Creator<Entity_RecommendRleEvent> CREATOR = new Creator<Entity_RecommendRleEvent>() {
        @Override
        public Entity_RecommendRleEvent createFromParcel(Parcel in) {
            return new Entity_RecommendRleEvent(in);
        }

        @Override
        public Entity_RecommendRleEvent[] newArray(int size) {
            return new Entity_RecommendRleEvent[size];
        }
    };

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getApValue() {
        return apValue;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    public int getIsProtector() {
        return isProtector;
    }

    public void setIsProtector(int isProtector) {
        this.isProtector = isProtector;
    }

    public Integer getIsFeel() {
        return isFeel;
    }

    public void setIsFeel(Integer isFeel) {
        this.isFeel = isFeel;
    }

    public Integer getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(Integer isFirst) {
        this.isFirst = isFirst;
    }

    public int getRoleApValue() {
        return roleApValue;
    }

    public void setRoleApValue(int roleApValue) {
        this.roleApValue = roleApValue;
    }

    public Integer getIncreaseFeelValue() {
        return increaseFeelValue;
    }

    public void setIncreaseFeelValue(Integer increaseFeelValue) {
        this.increaseFeelValue = increaseFeelValue;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    @Override
    public int describeContents() {
        // 0 reports that the flattened object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(standUrl);
        dest.writeString(headUrl);
        dest.writeInt(apValue);
        dest.writeString(name);
        dest.writeString(eventName);
        dest.writeLong(avatarEventEntityId);
        dest.writeLong(actionId);
        dest.writeInt(eventType);
        dest.writeLong(avatarRoleId);
        dest.writeInt(feelValue);
        dest.writeInt(popularValue);
        dest.writeInt(isProtector);
        // writeInt takes a primitive, so each nullable Integer is guarded: a null writes only
        // marker byte 0, and a present value writes marker 1 followed by the int.
        if (isFeel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFeel);
        }
        if (isFirst == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFirst);
        }
        dest.writeInt(roleApValue);
        if (increaseFeelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(increaseFeelValue);
        }
        // Parcel writes the boolean as one byte, 1 for true and 0 for false, matching the
        // readByte() != 0 check in the constructor.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }
}
