/*
 * Holds one role entry's ids, names, description, image URLs, sex codes and a focus flag, and lets
 * it move between Android components as a Parcel. The public constructor and setters fill it
 * directly. writeToParcel flattens it, and the Parcel constructor, reached through CREATOR,
 * rebuilds it. The two must handle the same fields in the same order, because a Parcel carries no
 * field names. Each nullable Long or Integer is preceded by a presence byte, and strings rely on
 * Parcel's own null handling.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldRoleGameResponse implements Parcelable {
    private Long avatarAiWorldRoleId;
    private Long avatarAiWorldRoleTemplateId;
    private String customRoleName;
    private String defaultRoleName;
    private String description;
    private String headUrl;
    /**
     * Boxed, so an absent value survives a round trip as null instead of turning into 0. The
     * presence byte in writeToParcel carries that difference.
     */
    private Integer sex;
    /**
     * Declared here but written and read near the end of the parcel, after sourceSex. Declaration
     * order is no guide to parcel order in this class.
     */
    private String halfUrl;
    private Long avatarAiWorldRoleGameId;
    private Long avatarRoleId;
    private String sourceDefaultRoleName;
    private String sourceHeadUrl;
    private Integer sourceSex;
    /**
     * Primitive, so it has no null state, travels as a single byte and is false on objects built
     * with the no-arg constructor.
     */
    private boolean onFocus;
    
    public AvatarAiWorldRoleGameResponse() {}
    
    /**
     * Reads fields in exactly the order writeToParcel wrote them. One misaligned read shifts every
     * later field, so a change to either method must be mirrored in the other.
     */
    protected AvatarAiWorldRoleGameResponse(Parcel in) {
        // Presence byte: 0 means the writer had null and no long follows; any other value means a
        // long follows. For example, an id of 42 is read as byte 1 and then 42.
        if (in.readByte() == 0) {
            avatarAiWorldRoleId = null;
        } else {
            avatarAiWorldRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldRoleTemplateId = null;
        } else {
            avatarAiWorldRoleTemplateId = in.readLong();
        }
        // readString gives back null when null was written, so string fields need no presence
        // byte.
        customRoleName = in.readString();
        defaultRoleName = in.readString();
        description = in.readString();
        headUrl = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        if (in.readByte() == 0){
            avatarAiWorldRoleGameId = null;
        } else {
            avatarAiWorldRoleGameId = in.readLong();
        }
        if (in.readByte() == 0){
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        sourceDefaultRoleName = in.readString();
        sourceHeadUrl = in.readString();
        if (in.readByte() == 0) {
            sourceSex = null;
        } else {
            sourceSex = in.readInt();
        }
        halfUrl = in.readString();
        // Any nonzero byte counts as true, which matches the 1 written for true.
        onFocus = in.readByte() != 0;
    }
    
    /**
     * Emits every field in a fixed order. A boxed number writes 0 alone for null, or 1 followed by
     * its value: sex null gives just byte 0, and sex 2 gives byte 1 and then int 2.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldRoleId);
        }
        if (avatarAiWorldRoleTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldRoleTemplateId);
        }
        dest.writeString(customRoleName);
        dest.writeString(defaultRoleName);
        dest.writeString(description);
        dest.writeString(headUrl);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        if (avatarAiWorldRoleGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldRoleGameId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(sourceDefaultRoleName);
        dest.writeString(sourceHeadUrl);
        if (sourceSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sourceSex);
        }
        dest.writeString(halfUrl);
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Android looks up this static field by name when unmarshalling. createFromParcel hands the
     * Parcel to the protected constructor, and newArray backs typed array creation.
     */
    public static final Creator<AvatarAiWorldRoleGameResponse> CREATOR = new Creator<AvatarAiWorldRoleGameResponse>() {
        @Override
        public AvatarAiWorldRoleGameResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleGameResponse(in);
        }
        
        @Override
        public AvatarAiWorldRoleGameResponse[] newArray(int size) {
            return new AvatarAiWorldRoleGameResponse[size];
        }
    };
    
    /**
     * May return null when the id was absent, and unboxing it to long without a check throws
     * NullPointerException.
     */
    public Long getAvatarAiWorldRoleId() {
        return avatarAiWorldRoleId;
    }
    
    public void setAvatarAiWorldRoleId(Long avatarAiWorldRoleId) {
        this.avatarAiWorldRoleId = avatarAiWorldRoleId;
    }
    
    public Long getAvatarAiWorldRoleTemplateId() {
        return avatarAiWorldRoleTemplateId;
    }
    
    public void setAvatarAiWorldRoleTemplateId(Long avatarAiWorldRoleTemplateId) {
        this.avatarAiWorldRoleTemplateId = avatarAiWorldRoleTemplateId;
    }
    
    public String getCustomRoleName() {
        return customRoleName;
    }
    
    public void setCustomRoleName(String customRoleName) {
        this.customRoleName = customRoleName;
    }
    
    public String getDefaultRoleName() {
        return defaultRoleName;
    }
    
    public void setDefaultRoleName(String defaultRoleName) {
        this.defaultRoleName = defaultRoleName;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getHeadUrl() {
        return headUrl;
    }
    
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    
    public Integer getSex() {
        return sex;
    }
    
    public void setSex(Integer sex) {
        this.sex = sex;
    }
    
    public Long getAvatarAiWorldRoleGameId() {
        return avatarAiWorldRoleGameId;
    }
    
    public void setAvatarAiWorldRoleGameId(Long avatarAiWorldRoleGameId) {
        this.avatarAiWorldRoleGameId = avatarAiWorldRoleGameId;
    }
    
    public Long getAvatarRoleId() {
        return avatarRoleId;
    }
    
    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
    
    public String getSourceDefaultRoleName() {
        return sourceDefaultRoleName;
    }
    
    public void setSourceDefaultRoleName(String sourceDefaultRoleName) {
        this.sourceDefaultRoleName = sourceDefaultRoleName;
    }
    
    public String getSourceHeadUrl() {
        return sourceHeadUrl;
    }
    
    public void setSourceHeadUrl(String sourceHeadUrl) {
        this.sourceHeadUrl = sourceHeadUrl;
    }
    
    public Integer getSourceSex() {
        return sourceSex;
    }
    
    public void setSourceSex(Integer sourceSex) {
        this.sourceSex = sourceSex;
    }
    
    public String getHalfUrl() {
        return halfUrl;
    }
    
    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }
    
    public boolean isOnFocus() {
        return onFocus;
    }
    
    /**
     * Changes only this instance; the new value reaches another component only through the next
     * writeToParcel.
     */
    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
