/*
 * Carries a role's id, head image URLs, power and act values, a maximum act value and remaining
 * VIP days as an Android Parcelable. writeToParcel and the Parcel constructor share one field
 * order. Every boxed number gets a leading presence byte, and strings pass through Parcel's
 * null-aware calls. The field initializers give defaults only to objects built with the no-arg
 * constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldRoleInfoGResponse implements Parcelable {
    private Long avatarRoleId;
    private String headUrl;
    /**
     * Defaults to an empty string, but the Parcel constructor replaces it with whatever was
     * written, including null.
     */
    private String ornamentHeadUrl = "";
    private Integer power;
    private Integer actValue;
    /**
     * The default of 30 applies only to new objects. A parcel that recorded null here restores
     * null, not 30, because presence byte 0 overrides the initializer.
     */
    private Integer maxActValue = 30;
    private Integer vipRemainDays = 0;
    
    public AvatarAiWorldRoleInfoGResponse() {}
    
    /**
     * Mirrors writeToParcel step for step. Adding or reordering a field in one without the other
     * misreads every field after it.
     */
    protected AvatarAiWorldRoleInfoGResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        headUrl = in.readString();
        ornamentHeadUrl = in.readString();
        if (in.readByte() == 0) {
            power = null;
        } else {
            power = in.readInt();
        }
        if (in.readByte() == 0) {
            actValue = null;
        } else {
            actValue = in.readInt();
        }
        // For example, a written maxActValue of 30 arrives as byte 1 and then 30, while a null
        // arrives as byte 0 with no int after it.
        if (in.readByte() == 0) {
            maxActValue = null;
        } else {
            maxActValue = in.readInt();
        }
        if (in.readByte() == 0) {
            vipRemainDays = null;
        } else {
            vipRemainDays = in.readInt();
        }
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(headUrl);
        dest.writeString(ornamentHeadUrl);
        if (power == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(power);
        }
        if (actValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actValue);
        }
        if (maxActValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxActValue);
        }
        if (vipRemainDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vipRemainDays);
        }
    }
    
    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Must be public, static and named CREATOR so the Android framework can find it. Both methods
     * only build an instance or an array of this type.
     */
    public static final Creator<AvatarAiWorldRoleInfoGResponse> CREATOR = new Creator<AvatarAiWorldRoleInfoGResponse>() {
        @Override
        public AvatarAiWorldRoleInfoGResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleInfoGResponse(in);
        }
        
        @Override
        public AvatarAiWorldRoleInfoGResponse[] newArray(int size) {
            return new AvatarAiWorldRoleInfoGResponse[size];
        }
    };
    
    public Long getAvatarRoleId() {
        return avatarRoleId;
    }
    
    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
    
    public String getHeadUrl() {
        return headUrl;
    }
    
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    
    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }
    
    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }
    
    public Integer getPower() {
        return power;
    }
    
    public void setPower(Integer power) {
        this.power = power;
    }
    
    public Integer getActValue() {
        return actValue;
    }
    
    public void setActValue(Integer actValue) {
        this.actValue = actValue;
    }
    
    /**
     * May return null after unparceling, so unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getMaxActValue() {
        return maxActValue;
    }
    
    public void setMaxActValue(Integer maxActValue) {
        this.maxActValue = maxActValue;
    }
    
    /**
     * Returns 0 on a fresh object; it returns null only if set to null or unparceled from a null.
     */
    public Integer getVipRemainDays() {
        return vipRemainDays;
    }
    
    public void setVipRemainDays(Integer vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }
}
