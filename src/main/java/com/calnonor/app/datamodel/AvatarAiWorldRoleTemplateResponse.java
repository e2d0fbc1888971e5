/*
 * Carries one role-template record as a plain bean that Android can pass between components
 * through a Parcel. writeToParcel and the Parcel constructor must visit the fields in the same
 * order: the template id, roleType, roleId, scope, templateType, isVoice, headUrl, roleName, then
 * onFocus. Each boxed number is preceded by a presence byte, 0 for null and 1 for a value, so
 * nulls survive the round trip. Strings rely on Parcel's own null encoding, and the boolean
 * travels as a single byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 角色模板响应对象
 */
public class AvatarAiWorldRoleTemplateResponse implements Parcelable {
    private Long avatarAiWorldRoleTemplateId;

    private Integer roleType;

    private Long roleId;

    private Integer scope;

    private String templateType;

    private Integer isVoice;

    private String headUrl;

    private String roleName;

    private boolean onFocus;



    /**
     * Leaves every boxed field and string null and onFocus false; callers fill the bean through
     * the setters.
     */
    public AvatarAiWorldRoleTemplateResponse() {
    }

    /**
     * Rebuilds an instance by reading the stream in exactly the order writeToParcel wrote it;
     * reading one field out of order shifts every later read onto the wrong bytes.
     */
    protected AvatarAiWorldRoleTemplateResponse(Parcel in) {
        // A presence byte of 0 means the sender had null, so no long follows and the next byte
        // belongs to roleType.
        if (in.readByte() == 0) {
            avatarAiWorldRoleTemplateId = null;
        } else {
            avatarAiWorldRoleTemplateId = in.readLong();
        }
        if (in.readByte() == 0) {
            roleType = null;
        } else {
            roleType = in.readInt();
        }
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        if (in.readByte() == 0) {
            scope = null;
        } else {
            scope = in.readInt();
        }
        // templateType needs no presence byte because Parcel's string encoding already records
        // null.
        templateType = in.readString();
        if (in.readByte() == 0) {
            isVoice = null;
        } else {
            isVoice = in.readInt();
        }
        headUrl = in.readString();
        roleName = in.readString();
        // Any nonzero byte reads as true; writeToParcel only emits 0 or 1.
        onFocus = in.readByte() != 0;
    }

    /**
     * The platform uses this static field to rebuild single instances and typed arrays when
     * unparceling, so it must stay public, static and named CREATOR.
     */
    public static final Creator<AvatarAiWorldRoleTemplateResponse> CREATOR = new Creator<AvatarAiWorldRoleTemplateResponse>() {
        @Override
        public AvatarAiWorldRoleTemplateResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleTemplateResponse(in);
        }

        @Override
        public AvatarAiWorldRoleTemplateResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new AvatarAiWorldRoleTemplateResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, roleType 2 with roleId null writes byte 1 and int 2 for roleType, then only
        // byte 0 for roleId.
        if (avatarAiWorldRoleTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldRoleTemplateId);
        }
        if (roleType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleType);
        }
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        if (scope == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(scope);
        }
        dest.writeString(templateType);
        if (isVoice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVoice);
        }
        dest.writeString(headUrl);
        dest.writeString(roleName);
        // onFocus is encoded as one byte; the matching read in the Parcel constructor treats any
        // nonzero value as true.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    public Long getAvatarAiWorldRoleTemplateId() {
        return avatarAiWorldRoleTemplateId;
    }

    public void setAvatarAiWorldRoleTemplateId(Long avatarAiWorldRoleTemplateId) {
        this.avatarAiWorldRoleTemplateId = avatarAiWorldRoleTemplateId;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public Integer getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(Integer isVoice) {
        this.isVoice = isVoice;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
