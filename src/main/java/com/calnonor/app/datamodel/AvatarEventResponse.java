/*
 * Holds one event record: its name and opening dialog, a link to a preceding event, the owning
 * user, role, world and template ids, setting details such as place, weather and time, status
 * values, a list of flag strings and an NPC role id. It implements Parcelable so an instance can
 * be flattened into a Parcel and rebuilt. writeToParcel and the Parcel constructor walk the same
 * twenty-one fields in the same order. Nullable Long and Integer fields are prefixed with a
 * presence byte, strings and the flag list rely on Parcel's own null handling, and the primitive
 * custom value is written bare.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarEventResponse implements Parcelable {

    /**
     * 事件ID
     */
    private Long avatarEventId;

    /**
     * 事件名称
     */
    private String eventName;

    /**
     * 首次对话内容
     */
    private String firstDialogContent;

    /**
     * 前置事件id
     */
    private Long preEventId;

    /**
     * 前置事件名称
     */
    private String preEventName;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 角色ID
     */
    private Long avatarRoleId;

    /**
     * 世界观ID
     */
    private Long avatarWorldId;

    /**
     * 事件模板ID
     */
    private Long avatarEventTemplateId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板内容
     */
    private String templateContent;

    /**
     * 是否已初始化
     */
    private Integer isInit;

    /**
     * 性别
     */
    private Integer sex;

    /**
     * flag标识
     */
    private List<String> flagList = new ArrayList<>(2);

    /**
     * 事件发生位置
     */
    private Long avatarPlaceId;

    /**
     * 事件发生天气
     */
    private Integer weather;

    /**
     * 事件发生时间
     */
    private Integer pointTime;

    /**
     * 事件状态
     */
    private Integer eventStatus;

    /**
     * 是否是自定义事件
     */
    private int custom;

    /**
     * 是否是保护者事件
     */
    private Integer isProtector;

    /**
     * NPCId
     */
    private Long npcRoleId;

    /**
     * Reads fields strictly in writeToParcel's order. Any mismatch in count or order would
     * misalign every following read, so fields must be added or removed on both sides at the same
     * position.
     */
    protected AvatarEventResponse(Parcel in) {
        // Each boxed field is guarded by a byte. A byte of 0 restores null and skips the value;
        // any other byte reads the value that follows.
        if (in.readByte() == 0) {
            avatarEventId = null;
        } else {
            avatarEventId = in.readLong();
        }
        eventName = in.readString();
        firstDialogContent = in.readString();
        // The predecessor id and name are stored as separate items, so one can be null while the
        // other is set.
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
        templateName = in.readString();
        templateContent = in.readString();
        if (in.readByte() == 0) {
            isInit = null;
        } else {
            isInit = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        // Replaces the two-slot default list with whatever was parcelled. If a null list was
        // written, createStringArrayList returns null, so after unparcelling getFlagList may be
        // null even though a freshly constructed instance never starts that way.
        flagList = in.createStringArrayList();
        if (in.readByte() == 0) {
            avatarPlaceId = null;
        } else {
            avatarPlaceId = in.readLong();
        }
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
        // custom is a primitive int with no presence byte, mirroring the bare writeInt in
        // writeToParcel.
        custom = in.readInt();
        if (in.readByte() == 0) {
            isProtector = null;
        } else {
            isProtector = in.readInt();
        }
        // npcRoleId is the last item in the layout. Any field appended after it must also be
        // appended at the end of writeToParcel.
        if (in.readByte() == 0) {
            npcRoleId = null;
        } else {
            npcRoleId = in.readLong();
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays; newArray only allocates, leaving
     * each slot null.
     */
    public static final Creator<AvatarEventResponse> CREATOR = new Creator<AvatarEventResponse>() {
        @Override
        public AvatarEventResponse createFromParcel(Parcel in) {
            return new AvatarEventResponse(in);
        }

        @Override
        public AvatarEventResponse[] newArray(int size) {
            return new AvatarEventResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the layout the Parcel constructor expects. For example, take id 12,
     * name "A", custom 1, and every other boxed field and string null. The output starts with byte
     * 1, long 12, string "A", a null string, byte 0 for preEventId and a null string. Then comes
     * byte 0 for each of the next four ids, and so on through int 1 for custom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventId);
        }
        dest.writeString(eventName);
        dest.writeString(firstDialogContent);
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
        dest.writeString(templateName);
        dest.writeString(templateContent);
        if (isInit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isInit);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        // writeStringList records the element count and then each string, and it marks a null list
        // differently from an empty one; createStringArrayList reverses this.
        dest.writeStringList(flagList);
        if (avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarPlaceId);
        }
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
        // Written without a presence byte because custom cannot be null.
        dest.writeInt(custom);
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
    }

    /**
     * Leaves every boxed field and string null, custom at 0, and flagList as an empty list with
     * initial capacity 2.
     */
    public AvatarEventResponse() {
    }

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

    public String getFirstDialogContent() {
        return firstDialogContent;
    }

    public void setFirstDialogContent(String firstDialogContent) {
        this.firstDialogContent = firstDialogContent;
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

    /**
     * Returns null when the value was never set or was parcelled as null, so unboxing it into an
     * int without a check would throw.
     */
    public Integer getIsInit() {
        return isInit;
    }

    public void setIsInit(Integer isInit) {
        this.isInit = isInit;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored list itself, so flags a caller adds change this object and what
     * writeToParcel later sends.
     */
    public List<String> getFlagList() {
        return flagList;
    }

    /**
     * Stores the given reference as it is. A null passed here is written as a null list and read
     * back as null.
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

    /**
     * There is no null state for this value; a fresh instance reports 0.
     */
    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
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
}
