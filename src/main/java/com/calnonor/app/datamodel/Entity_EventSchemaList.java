/*
 * Carries an event schema record of ids for schema, place, entity, role and world, names and
 * details, several int codes, a background address, an optional pointTime and a list of EntityList
 * items, and copies it through an Android Parcel. Primitive fields are written and read directly.
 * pointTime, the one boxed number, gets a presence byte, and the list goes through Parcel's
 * typed-list writer. writeToParcel and the Parcel constructor use the same order, and CREATOR
 * builds new objects through that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_EventSchemaList implements Parcelable {

    private long avatarEventSchemaId;
    private int feelLevel;
    private long avatarPlaceId;
    private String eventName;
    private int eventType;
    private String placeName;
    private String eventDetail;
    private int eventObj;
    private int weather;
    private int isRepeat;
    private String placeBackground;
    private long avatarEventEntityId;
    private long avatarRoleId;
    private long avatarWorldId;
    /**
     * The only nullable number in the class, so it alone needs a presence byte when parceled, and
     * getPointTime can return null.
     */
    private Integer pointTime;
    /**
     * Starts empty; setEntityList with null, or a round trip of a null list, can make it null.
     */
    private List<EntityList> entityList = new ArrayList<>();

    public long getAvatarEventSchemaId() {
        return avatarEventSchemaId;
    }

    public void setAvatarEventSchemaId(long avatarEventSchemaId) {
        this.avatarEventSchemaId = avatarEventSchemaId;
    }

    public int getFeelLevel() {
        return feelLevel;
    }

    public void setFeelLevel(int feelLevel) {
        this.feelLevel = feelLevel;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    public int getEventObj() {
        return eventObj;
    }

    public void setEventObj(int eventObj) {
        this.eventObj = eventObj;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public String getPlaceBackground() {
        return placeBackground;
    }

    public void setPlaceBackground(String placeBackground) {
        this.placeBackground = placeBackground;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's edits change this object.
     */
    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public Entity_EventSchemaList() {
    }

    /**
     * Follows writeToParcel field by field; entityList sits between placeBackground and
     * avatarEventEntityId in the stream, not at the end where it is declared.
     */
    protected Entity_EventSchemaList(Parcel in) {
        this.avatarEventSchemaId = in.readLong();
        this.feelLevel = in.readInt();
        this.avatarPlaceId = in.readLong();
        this.eventName = in.readString();
        this.eventType = in.readInt();
        this.placeName = in.readString();
        this.eventDetail = in.readString();
        this.eventObj = in.readInt();
        this.weather = in.readInt();
        this.isRepeat = in.readInt();
        this.placeBackground = in.readString();
        // Needs EntityList to provide a CREATOR; it reads the count written by writeTypedList and
        // rebuilds each element, or returns null if a null list was written.
        this.entityList = in.createTypedArrayList(EntityList.CREATOR);
        this.avatarEventEntityId = in.readLong();
        this.avatarRoleId = in.readLong();
        this.avatarWorldId = in.readLong();
        // Byte 0 means pointTime was null and no int follows; any other byte is followed by the
        // int.
        if (in.readByte() == 0) {
            this.pointTime = null;
        } else {
            this.pointTime = in.readInt();
        }
    }

    /**
     * Android looks up this field by name; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Entity_EventSchemaList> CREATOR = new Creator<Entity_EventSchemaList>() {
        @Override
        public Entity_EventSchemaList createFromParcel(Parcel source) {
            return new Entity_EventSchemaList(source);
        }

        @Override
        public Entity_EventSchemaList[] newArray(int size) {
            return new Entity_EventSchemaList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used here; primitives are written as they are, so never-set ids go out as
        // zero.
        dest.writeLong(this.avatarEventSchemaId);
        dest.writeInt(this.feelLevel);
        dest.writeLong(this.avatarPlaceId);
        dest.writeString(this.eventName);
        dest.writeInt(this.eventType);
        dest.writeString(this.placeName);
        dest.writeString(this.eventDetail);
        dest.writeInt(this.eventObj);
        dest.writeInt(this.weather);
        dest.writeInt(this.isRepeat);
        dest.writeString(this.placeBackground);
        // Writes -1 for a null list, or else the size and then each element through its own
        // writeToParcel.
        dest.writeTypedList(this.entityList);
        dest.writeLong(this.avatarEventEntityId);
        dest.writeLong(this.avatarRoleId);
        dest.writeLong(this.avatarWorldId);
        // Example: a pointTime of 3 writes byte 1 then int 3, while null writes byte 0 only.
        // Because it is last, any field added later must go after it in both this method and the
        // constructor.
        if (this.pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.pointTime);
        }
    }
}
