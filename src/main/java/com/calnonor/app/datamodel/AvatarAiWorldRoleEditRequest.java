/*
 * Holds an edit request for a role and moves it through an Android Parcel. The request has an
 * operation flag, a role id, a template id, several names, a description, a replaceable flag and
 * sex. The five boxed numbers each get a presence marker so that null survives. The four strings
 * rely on Parcel's own null handling. Markers and strings are interleaved, so the constructor has
 * to follow writeToParcel exactly, and CREATOR exposes that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldRoleEditRequest implements Parcelable
{
    /**
     * Nullable int. Its allowed values are not checked in this class.
     */
    private Integer opFlag;

    /**
     * Long id. Null is written as a lone 0 marker with no value after it.
     */
    private Long avatarAiWorldRoleId;

    /**
     * Long id, kept separate from avatarAiWorldRoleId. Either one may be null independently.
     */
    private Long avatarAiWorldRoleTemplateId;

    //自定义角色名称
    private String customRoleName;

    //自定义角色介绍
    private String description;

    //默认角色名称
    private String defaultRoleName;

    //是否可替换
    private Integer replaceable;

    /**
     * Boxed so that null stays distinct from 0.
     */
    private Integer sex;

    private String roleNickName;

    public AvatarAiWorldRoleEditRequest(){}

    /**
     * Reads the three leading markers and values, then three strings, then the markers for
     * replaceable and sex, then roleNickName. Each read depends on the one before it landing in
     * the right place.
     */
    protected AvatarAiWorldRoleEditRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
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
        // Only one write-then-read order is valid for these three strings. Reading description
        // before customRoleName would swap their contents without any error.
        customRoleName = in.readString();
        description = in.readString();
        defaultRoleName = in.readString();
        // Two marker-guarded ints come here, between the strings and the final nickname string.
        if (in.readByte() == 0) {
            replaceable = null;
        } else {
            replaceable = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        roleNickName = in.readString();
    }

    /**
     * Writes in this order: opFlag, the role id and the template id, each with a marker; the three
     * strings; the replaceable and sex markers and values; and roleNickName. Example: opFlag=1,
     * roleId=null, templateId=4, replaceable=null, sex=2 writes 1,1, then 0, then 1,4, then the
     * strings, then 0, then 1,2, then the nickname.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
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
        // writeString copes with null itself, so these three need no marker.
        dest.writeString(customRoleName);
        dest.writeString(description);
        dest.writeString(defaultRoleName);
        if (replaceable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(replaceable);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        // The last field written. The reader takes it last as well.
        dest.writeString(roleNickName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static field by name, so it must stay named CREATOR.
     */
    public static final Creator<AvatarAiWorldRoleEditRequest> CREATOR = new Creator<AvatarAiWorldRoleEditRequest>() {
        @Override
        public AvatarAiWorldRoleEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleEditRequest(in);
        }

        @Override
        public AvatarAiWorldRoleEditRequest[] newArray(int size) {
            return new AvatarAiWorldRoleEditRequest[size];
        }
    };

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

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

    public Integer getReplaceable() {
        return replaceable;
    }

    public void setReplaceable(Integer replaceable) {
        this.replaceable = replaceable;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }
}
