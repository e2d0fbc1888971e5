/*
 * Carries one selfie record as an Android Parcelable: id and display fields for two sets of role
 * fields prefixed vc and npc, the selfie's URLs, parameter string and status numbers, and two
 * nested objects, a chat record and a TTS parameter object. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores values by
 * position and keeps no names. Boxed numbers travel as a presence byte plus value, strings go
 * through writeString, the one primitive long is written bare, and the nested objects go through
 * writeParcelable. CREATOR is what the framework calls to rebuild instances.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarSelfieResponse implements Parcelable {
    /**
     * Boxed, so it may be null, and the parcel code keeps that null through the presence byte.
     */
    private Long avatarSelfieId;
    private Long userId;
    private Long avatarRoleId;
    private Integer suitType;
    private String vcHeadUrl;
    private String vcName;
    /**
     * Primitive, unlike the other ids. It is 0 when never set and is written as a bare long with
     * no presence byte, so null cannot be represented.
     */
    private long npcRoleId;
    private Integer npcSex;
    private String npcHeadUrl;
    private String npcName;
    private Integer npcSuitType;
    private Integer roleSort;
    private String selfieParam;
    private Integer selfieType;
    private String selfieUrl;
    private String screenshotUrl;
    private String description;
    private Integer isFind;
    private Integer isDownload;
    private Integer bizStatus;
    /**
     * A nested Parcelable, written with writeParcelable so that a null value also survives the
     * round trip.
     */
    private AiChatRecord normalAction;
    private Entity_TTSParam ttsParam;

    public AvatarSelfieResponse() {
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading each field in the same
     * position. Each boxed number first reads a flag byte: 0 means null with no value after it,
     * and any other value means the value follows. For example, avatarSelfieId = 42 is written as
     * byte 1 then long 42; the reader sees 1, calls readLong and gets 42.
     */
    protected AvatarSelfieResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarSelfieId = null;
        } else {
            avatarSelfieId = in.readLong();
        }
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
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        vcHeadUrl = in.readString();
        vcName = in.readString();
        // No flag byte here, matching the bare writeLong on the write side. Adding one on only one
        // side would shift every later field.
        npcRoleId = in.readLong();
        if (in.readByte() == 0) {
            npcSex = null;
        } else {
            npcSex = in.readInt();
        }
        npcHeadUrl = in.readString();
        npcName = in.readString();
        if (in.readByte() == 0) {
            npcSuitType = null;
        } else {
            npcSuitType = in.readInt();
        }
        if (in.readByte() == 0) {
            roleSort = null;
        } else {
            roleSort = in.readInt();
        }
        selfieParam = in.readString();
        if (in.readByte() == 0) {
            selfieType = null;
        } else {
            selfieType = in.readInt();
        }
        selfieUrl = in.readString();
        screenshotUrl = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            isFind = null;
        } else {
            isFind = in.readInt();
        }
        if (in.readByte() == 0) {
            isDownload = null;
        } else {
            isDownload = in.readInt();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        // readParcelable needs a class loader to find the class whose name writeParcelable stored,
        // and the loader of the expected class is passed. A null nested object comes back as null.
        normalAction = in.readParcelable(AiChatRecord.class.getClassLoader());
        ttsParam = in.readParcelable(Entity_TTSParam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 stands for null and nothing follows it; byte 1 is followed by the value. The same
        // pattern repeats for every boxed field below.
        if (avatarSelfieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieId);
        }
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
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        // writeString encodes null itself, so strings need no presence byte.
        dest.writeString(vcHeadUrl);
        dest.writeString(vcName);
        dest.writeLong(npcRoleId);
        if (npcSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npcSex);
        }
        dest.writeString(npcHeadUrl);
        dest.writeString(npcName);
        if (npcSuitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npcSuitType);
        }
        if (roleSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleSort);
        }
        dest.writeString(selfieParam);
        if (selfieType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(selfieType);
        }
        dest.writeString(selfieUrl);
        dest.writeString(screenshotUrl);
        dest.writeString(description);
        if (isFind == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFind);
        }
        if (isDownload == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDownload);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        // writeParcelable records the nested object's class name before its contents, or a null
        // marker, and readParcelable uses that to rebuild it.
        dest.writeParcelable(normalAction, flags);
        dest.writeParcelable(ttsParam, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract looks up this public static field by name. createFromParcel
     * delegates to the Parcel constructor, and newArray returns a typed array of the given size
     * whose elements are null.
     */
    public static final Creator<AvatarSelfieResponse> CREATOR = new Creator<AvatarSelfieResponse>() {
        @Override
        public AvatarSelfieResponse createFromParcel(Parcel in) {
            return new AvatarSelfieResponse(in);
        }

        @Override
        public AvatarSelfieResponse[] newArray(int size) {
            return new AvatarSelfieResponse[size];
        }
    };

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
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

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public String getVcHeadUrl() {
        return vcHeadUrl;
    }

    public void setVcHeadUrl(String vcHeadUrl) {
        this.vcHeadUrl = vcHeadUrl;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    /**
     * Returns 0 rather than null when never set, because the field is primitive.
     */
    public long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public Integer getNpcSex() {
        return npcSex;
    }

    public void setNpcSex(Integer npcSex) {
        this.npcSex = npcSex;
    }

    public String getNpcHeadUrl() {
        return npcHeadUrl;
    }

    public void setNpcHeadUrl(String npcHeadUrl) {
        this.npcHeadUrl = npcHeadUrl;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public Integer getNpcSuitType() {
        return npcSuitType;
    }

    public void setNpcSuitType(Integer npcSuitType) {
        this.npcSuitType = npcSuitType;
    }

    public Integer getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(Integer roleSort) {
        this.roleSort = roleSort;
    }

    public String getSelfieParam() {
        return selfieParam;
    }

    public void setSelfieParam(String selfieParam) {
        this.selfieParam = selfieParam;
    }

    public Integer getSelfieType() {
        return selfieType;
    }

    public void setSelfieType(Integer selfieType) {
        this.selfieType = selfieType;
    }

    public String getSelfieUrl() {
        return selfieUrl;
    }

    public void setSelfieUrl(String selfieUrl) {
        this.selfieUrl = selfieUrl;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * May return null, and unboxing that straight into an int throws NullPointerException; the
     * same holds for the other Integer getters.
     */
    public Integer getIsFind() {
        return isFind;
    }

    public void setIsFind(Integer isFind) {
        this.isFind = isFind;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public AiChatRecord getNormalAction() {
        return normalAction;
    }

    public void setNormalAction(AiChatRecord normalAction) {
        this.normalAction = normalAction;
    }

    public Entity_TTSParam getTtsParam() {
        return ttsParam;
    }

    /**
     * Stores the reference as given, so a later writeToParcel parcels whatever that object then
     * holds.
     */
    public void setTtsParam(Entity_TTSParam ttsParam) {
        this.ttsParam = ttsParam;
    }
}
