/*
 * Describes a role as an Android Parcelable: ids, names, a nickname, a replaceable code, a head
 * image URL, a focus flag, a sex code and an integer type. The Parcel constructor reads fields in
 * the order writeToParcel writes them, and here that order matches the declaration order. CREATOR
 * connects the framework to that constructor. Boxed numbers carry a leading presence byte, while
 * the two primitives, onFocus and type, are written unconditionally.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldRoleResponse implements Parcelable {

    private Long avatarAiWorldRoleId;
    private Long avatarAiWorldRoleTemplateId;
    private String customRoleName;
    private String description;
    private String defaultRoleName;
    private String roleNickName;
    /**
     * Boxed so the parcel can tell an unset value from 0. This class does not interpret its
     * values.
     */
    private Integer replaceable;
    private String headUrl;
    /**
     * Written as a single byte, 1 or 0, between headUrl and sex.
     */
    private boolean onFocus;
    private Integer sex;
    /**
     * Primitive int, so it is always written and read as a plain int with no presence byte, and it
     * is 0 on a fresh object.
     */
    private int type;

    /**
     * Reached only through CREATOR and must consume exactly what writeToParcel produced. For
     * example, a null replaceable consumes just byte 0 before headUrl is read.
     */
    protected AvatarAiWorldRoleResponse(Parcel in) {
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
        customRoleName = in.readString();
        description = in.readString();
        defaultRoleName = in.readString();
        roleNickName = in.readString();
        if (in.readByte() == 0) {
            replaceable = null;
        } else {
            replaceable = in.readInt();
        }
        headUrl = in.readString();
        // A nonzero byte means true.
        onFocus = in.readByte() != 0;
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        // The last value in the parcel. A new field read after it must also be appended at the end
        // of writeToParcel.
        type = in.readInt();
    }

    public AvatarAiWorldRoleResponse() {
    }

    /**
     * Each boxed field writes 0 for null, or 1 followed by its value. Strings go through
     * writeString, which records null itself.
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
        dest.writeString(description);
        dest.writeString(defaultRoleName);
        dest.writeString(roleNickName);
        if (replaceable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(replaceable);
        }
        dest.writeString(headUrl);
        dest.writeByte((byte) (onFocus ? 1 : 0));
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeInt(type);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point for unmarshalling; it delegates to the Parcel constructor.
     */
    public static final Creator<AvatarAiWorldRoleResponse> CREATOR = new Creator<AvatarAiWorldRoleResponse>() {
        @Override
        public AvatarAiWorldRoleResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleResponse(in);
        }

        @Override
        public AvatarAiWorldRoleResponse[] newArray(int size) {
            return new AvatarAiWorldRoleResponse[size];
        }
    };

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultRoleName() {
        return defaultRoleName;
    }

    public void setDefaultRoleName(String defaultRoleName) {
        this.defaultRoleName = defaultRoleName;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }

    /**
     * Returns null if never set or if unparceled as null, so unboxing it needs a check.
     */
    public Integer getReplaceable() {
        return replaceable;
    }

    public void setReplaceable(Integer replaceable) {
        this.replaceable = replaceable;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Returns 0 on a fresh object, since the int field has no initializer.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
