/*
 * Carries one event record, mostly boxed Long and Integer fields plus strings, a string list and
 * one primitive int, and moves it through an Android Parcel. writeToParcel emits the fields in
 * declaration order, and the Parcel constructor, reached via CREATOR.createFromParcel, reads them
 * back in exactly that order. Boxed numbers travel behind a presence byte so that null survives
 * the trip, while strings and the list rely on Parcel's own null handling. Adding, removing or
 * reordering a field means editing both methods at the same position, or every later read picks up
 * the wrong bytes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_AvatarEventResponse implements Parcelable {

    private Long avatarEventId;
    private String eventName;
    private Integer eventType;
    private Long preEventId;
    private String preEventName;
    private Long userId;
    private Long avatarRoleId;
    private Long avatarWorldId;
    private Long avatarEventTemplateId;
    private Integer templateType;
    private String templateName;
    private String templateContent;
    private Integer sex;
    /**
     * Starts as an empty list for instances built with the no-arg constructor; the Parcel
     * constructor replaces it with whatever was written, which is null if a null list was
     * parcelled.
     */
    private List<String > flagList = new ArrayList<>();
    private Long avatarPlaceId;
    private String placeName;
    private Integer weather;
    private Integer pointTime;
    private Integer eventStatus;
    private Integer isProtector;
    private Long npcRoleId;
    private String firstDialogContent;
    private String vcSuitName;
    private String npcSuitName;
    private String visitorSuitName;

    /**
     * The only primitive field here, so it defaults to 0 rather than null and is parcelled as a
     * bare int with no presence byte.
     */
    private int roleSort;


    /**
     * Leaves every boxed and String field null, roleSort at 0 and flagList empty; callers fill the
     * rest through setters.
     */
    public Entity_AvatarEventResponse() {

    }


    /**
     * Reads the stream written by writeToParcel field by field. Each boxed number is preceded by a
     * byte: 0 means the value was null and nothing else was written for it, and any other value
     * means a long or int follows.
     */
    protected Entity_AvatarEventResponse(Parcel in) {
        // If this first byte is 0, avatarEventId stays null and the very next read is eventName's
        // string; otherwise a long is consumed first.
        if (in.readByte() == 0) {
            avatarEventId = null;
        } else {
            avatarEventId = in.readLong();
        }
        // Strings need no marker because readString returns null when writeString was given null.
        eventName = in.readString();
        if (in.readByte() == 0) {
            eventType = null;
        } else {
            eventType = in.readInt();
        }
        if (in.readByte() == 0) {
            preEventId = null;
        } else {
            preEventId = in.readLong();
        }
        preEventName = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarWorldId = null;
        } else {
            avatarWorldId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarEventTemplateId = null;
        } else {
            avatarEventTemplateId = in.readLong();
        }
        if (in.readByte() == 0) {
            templateType = null;
        } else {
            templateType = in.readInt();
        }
        templateName = in.readString();
        templateContent = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        // Reads the list written by writeStringList. The result is a new ArrayList, or null when a
        // null list was written, so the empty default from the field initializer does not survive
        // unparcelling.
        flagList = in.createStringArrayList();
        if (in.readByte() == 0) {
            avatarPlaceId = null;
        } else {
            avatarPlaceId = in.readLong();
        }
        placeName = in.readString();
        if (in.readByte() == 0) {
            weather = null;
        } else {
            weather = in.readInt();
        }
        if (in.readByte() == 0) {
            pointTime = null;
        } else {
            pointTime = in.readInt();
        }
        if (in.readByte() == 0) {
            eventStatus = null;
        } else {
            eventStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isProtector = null;
        } else {
            isProtector = in.readInt();
        }
        if (in.readByte() == 0) {
            npcRoleId = null;
        } else {
            npcRoleId = in.readLong();
        }
        firstDialogContent = in.readString();
        vcSuitName = in.readString();
        npcSuitName = in.readString();
        visitorSuitName = in.readString();
        // The last read matches the last write; roleSort is read unconditionally because it was
        // written without a marker.
        roleSort = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<Entity_AvatarEventResponse> CREATOR = new Creator<Entity_AvatarEventResponse>() {
        @Override
        public Entity_AvatarEventResponse createFromParcel(Parcel in) {
            return new Entity_AvatarEventResponse(in);
        }

        @Override
        public Entity_AvatarEventResponse[] newArray(int size) {
            return new Entity_AvatarEventResponse[size];
        }
    };

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object and are seen by
     * the next writeToParcel.
     */
    public List<String> getFlagList() {
        return flagList;
    }

    /**
     * Stores the given reference as is; null is accepted and parcels as a null list.
     */
    public void setFlagList(List<String> flagList) {
        this.flagList = flagList;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public Integer getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Integer eventStatus) {
        this.eventStatus = eventStatus;
    }

    public Integer getIsProtector() {
        return isProtector;
    }

    public void setIsProtector(Integer isProtector) {
        this.isProtector = isProtector;
    }

    public Long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(Long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public String getFirstDialogContent() {
        return firstDialogContent;
    }

    public void setFirstDialogContent(String firstDialogContent) {
        this.firstDialogContent = firstDialogContent;
    }

    public String getVcSuitName() {
        return vcSuitName;
    }

    public void setVcSuitName(String vcSuitName) {
        this.vcSuitName = vcSuitName;
    }

    public String getNpcSuitName() {
        return npcSuitName;
    }

    public void setNpcSuitName(String npcSuitName) {
        this.npcSuitName = npcSuitName;
    }

    public String getVisitorSuitName() {
        return visitorSuitName;
    }

    public void setVisitorSuitName(String visitorSuitName) {
        this.visitorSuitName = visitorSuitName;
    }

    public int getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(int roleSort) {
        this.roleSort = roleSort;
    }

    /**
     * Returns 0, so the parcel is reported as holding no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. Each boxed number is
     * written as a presence byte, followed by the value only when it is present.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: avatarEventId 7 writes byte 1 and then long 7; a null id writes only byte 0, so
        // the reader's next read is eventName's string.
        if (avatarEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventId);
        }
        // writeString accepts null itself, so no presence byte is written for string fields.
        dest.writeString(eventName);
        if (eventType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventType);
        }
        if (preEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(preEventId);
        }
        dest.writeString(preEventName);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarWorldId);
        }
        if (avatarEventTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventTemplateId);
        }
        if (templateType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(templateType);
        }
        dest.writeString(templateName);
        dest.writeString(templateContent);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        // writeStringList writes a length and then each string, or only a null marker for a null
        // list, which createStringArrayList turns back into null.
        dest.writeStringList(flagList);
        if (avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarPlaceId);
        }
        dest.writeString(placeName);
        if (weather == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(weather);
        }
        if (pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointTime);
        }
        if (eventStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventStatus);
        }
        // isProtector is an Integer, so null and every int value both round-trip; the marker byte
        // keeps null distinct from 0.
        if (isProtector == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isProtector);
        }
        if (npcRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npcRoleId);
        }
        dest.writeString(firstDialogContent);
        dest.writeString(vcSuitName);
        dest.writeString(npcSuitName);
        dest.writeString(visitorSuitName);
        // roleSort goes last as a plain int; a new field appended after it must also be read after
        // roleSort in the constructor.
        dest.writeInt(roleSort);
    }
}
