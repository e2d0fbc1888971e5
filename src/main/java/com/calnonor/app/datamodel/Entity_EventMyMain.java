/*
 * Carries one event record of many ids, names, image and video addresses, small integer codes and
 * a string list, and copies it to and from an Android Parcel. Most numbers are boxed Long or
 * Integer so they can be absent, and writeToParcel puts a presence byte before each of them, while
 * Strings and the list go through Parcel's own null-aware writers. The Parcel constructor, reached
 * through CREATOR, reads the same fields in the same order, so any field added, removed or moved
 * must be changed in both methods at matching positions.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder: setters store values as given with no checks and getters return them unchanged, so
 * each boxed getter may return null and callers that unbox must check first.
 */
public class Entity_EventMyMain implements Parcelable {

    /**
     * Null until set; boxed fields start null, unlike primitives, and writeToParcel carries that
     * absence across the Parcel.
     */
    private Long avatarEventId;
    private String templateName;
    private String templateContent;
    private String eventName;
    private String preEventName;
    private Long preEventId;
    private Long userId;
    private Long avatarRoleId;
    private Long avatarWorldId;
    private Long avatarEventTemplateId;
    private Integer sex;
    /**
     * The 5 is only a starting capacity, so the list starts empty; setFlagList or a round trip of
     * a null list can replace it with null.
     */
    private List<String> flagList = new ArrayList<>(5);
    private Long avatarPlaceId;
    private Integer weather;
    private Integer pointTime;
    private Integer eventStatus;
    private Integer isProtector;
    private Long npcRoleId;
    private Long npc2RoleId;
    private String npc2Name;
    private Long npc3RoleId;
    private String npc3Name;
    private String npcName;
    private String npcHeadUrl;
    private String npc2HeadUrl;
    private String npc3HeadUrl;
    private String videoUrl;

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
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

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }

    public Long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's additions show up here and are
     * written by writeToParcel.
     */
    public List<String> getFlagList() {
        return flagList;
    }

    /**
     * Keeps the given reference; null is accepted and comes back as null through writeStringList
     * and createStringArrayList.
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

    public Long getNpc2RoleId() {
        return npc2RoleId;
    }

    public void setNpc2RoleId(Long npc2RoleId) {
        this.npc2RoleId = npc2RoleId;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }

    public Long getNpc3RoleId() {
        return npc3RoleId;
    }

    public void setNpc3RoleId(Long npc3RoleId) {
        this.npc3RoleId = npc3RoleId;
    }

    public String getNpc3Name() {
        return npc3Name;
    }

    public void setNpc3Name(String npc3Name) {
        this.npc3Name = npc3Name;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public String getNpcHeadUrl() {
        return npcHeadUrl;
    }

    public void setNpcHeadUrl(String npcHeadUrl) {
        this.npcHeadUrl = npcHeadUrl;
    }

    public String getNpc2HeadUrl() {
        return npc2HeadUrl;
    }

    public void setNpc2HeadUrl(String npc2HeadUrl) {
        this.npc2HeadUrl = npc2HeadUrl;
    }

    public String getNpc3HeadUrl() {
        return npc3HeadUrl;
    }

    public void setNpc3HeadUrl(String npc3HeadUrl) {
        this.npc3HeadUrl = npc3HeadUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves every field null except flagList, which is an empty list.
     */
    public Entity_EventMyMain() {
    }


    /**
     * Mirror of writeToParcel: for each boxed number it reads a presence byte first and reads the
     * value only when that byte is nonzero. Strings and flagList need no byte because readString
     * and createStringArrayList carry null themselves.
     */
    protected Entity_EventMyMain(Parcel in) {
        // Example: an avatarEventId of 42 was written as byte 1 then long 42, so this reads 1 and
        // then 42; a null was written as byte 0 alone, so reading a long there would take bytes
        // that belong to templateName.
        if (in.readByte() == 0) {
            this.avatarEventId = null;
        } else {
            this.avatarEventId = in.readLong();
        }
        // These four strings must stay in the order of the four writeString calls that follow the
        // event id in writeToParcel.
        this.templateName = in.readString();
        this.templateContent = in.readString();
        this.eventName = in.readString();
        this.preEventName = in.readString();
        if (in.readByte() == 0) {
            this.preEventId = null;
        } else {
            this.preEventId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.avatarRoleId = null;
        } else {
            this.avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.avatarWorldId = null;
        } else {
            this.avatarWorldId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.avatarEventTemplateId = null;
        } else {
            this.avatarEventTemplateId = in.readLong();
        }
        // sex, weather, pointTime, eventStatus and isProtector are Integer, so their values are
        // read with readInt, not readLong; the wrong width would misalign every later field.
        if (in.readByte() == 0) {
            this.sex = null;
        } else {
            this.sex = in.readInt();
        }
        // Read between sex and avatarPlaceId, the same slot writeStringList fills in
        // writeToParcel.
        this.flagList = in.createStringArrayList();
        if (in.readByte() == 0) {
            this.avatarPlaceId = null;
        } else {
            this.avatarPlaceId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.weather = null;
        } else {
            this.weather = in.readInt();
        }
        if (in.readByte() == 0) {
            this.pointTime = null;
        } else {
            this.pointTime = in.readInt();
        }
        if (in.readByte() == 0) {
            this.eventStatus = null;
        } else {
            this.eventStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.isProtector = null;
        } else {
            this.isProtector = in.readInt();
        }
        if (in.readByte() == 0) {
            this.npcRoleId = null;
        } else {
            this.npcRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.npc2RoleId = null;
        } else {
            this.npc2RoleId = in.readLong();
        }
        // npc2Name sits between npc2RoleId and npc3RoleId in the stream, not with the other names,
        // and must stay there to match the writer.
        this.npc2Name = in.readString();
        if (in.readByte() == 0) {
            this.npc3RoleId = null;
        } else {
            this.npc3RoleId = in.readLong();
        }
        this.npc3Name = in.readString();
        this.npcName = in.readString();
        this.npcHeadUrl = in.readString();
        this.npc2HeadUrl = in.readString();
        this.npc3HeadUrl = in.readString();
        this.videoUrl = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding objects; createFromParcel hands the Parcel
     * to the protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Entity_EventMyMain> CREATOR = new Creator<Entity_EventMyMain>() {
        @Override
        public Entity_EventMyMain createFromParcel(Parcel source) {
            return new Entity_EventMyMain(source);
        }

        @Override
        public Entity_EventMyMain[] newArray(int size) {
            return new Entity_EventMyMain[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order they are declared, which is also the order the constructor
     * reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte 0 means null and nothing else follows; byte 1 is followed by the
        // eight-byte long. Unboxing an unset id without this check would throw
        // NullPointerException.
        if (this.avatarEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarEventId);
        }
        dest.writeString(this.templateName);
        dest.writeString(this.templateContent);
        dest.writeString(this.eventName);
        dest.writeString(this.preEventName);
        if (this.preEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.preEventId);
        }
        if (this.userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.userId);
        }
        if (this.avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarRoleId);
        }
        if (this.avatarWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarWorldId);
        }
        if (this.avatarEventTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarEventTemplateId);
        }
        // Integer fields use writeInt after the byte, four bytes rather than eight, matching
        // readInt in the constructor.
        if (this.sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sex);
        }
        // writeStringList writes a count then each string, or a marker for a null list, so no
        // presence byte is needed here.
        dest.writeStringList(this.flagList);
        if (this.avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarPlaceId);
        }
        if (this.weather == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.weather);
        }
        if (this.pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.pointTime);
        }
        if (this.eventStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.eventStatus);
        }
        if (this.isProtector == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isProtector);
        }
        if (this.npcRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.npcRoleId);
        }
        if (this.npc2RoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.npc2RoleId);
        }
        // Written between the two role ids so it stays in the slot the constructor reads it from.
        dest.writeString(this.npc2Name);
        if (this.npc3RoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.npc3RoleId);
        }
        dest.writeString(this.npc3Name);
        dest.writeString(this.npcName);
        dest.writeString(this.npcHeadUrl);
        dest.writeString(this.npc2HeadUrl);
        dest.writeString(this.npc3HeadUrl);
        // Last value written; anything appended to the record must go after it here and after the
        // matching readString in the constructor.
        dest.writeString(this.videoUrl);
    }

}
