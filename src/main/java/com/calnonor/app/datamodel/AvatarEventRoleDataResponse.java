/*
 * Describes one role taking part in an event (its id, sex, dialog type, head image URL, name,
 * nickname, suit type and a focus flag) and makes it Parcelable. The Parcel constructor and
 * writeToParcel share one field order. Nullable boxed values carry a presence byte, strings rely
 * on Parcel's null support, and the boolean focus flag is packed into a single trailing byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarEventRoleDataResponse implements Parcelable {

    /**
     * 角色ID
     */
    private Long avatarRoleId;

    /**
     * 角色性别
     */
    private Integer sex;

    /**
     * 对话类型
     */
    private Integer dialogType;

    /**
     * 人物头像
     */
    private String vcHeadUrl;

    /**
     * 人物名称
     */
    private String vcName;

    /**
     * 人物昵称
     */
    private String vcNickName;

    /**
     * 装扮类型
     */
    private Integer suitType;

    /**
     * 是否处于焦点
     */
    private boolean isOnFocus;

    /**
     * Leaves every boxed field and string null and the focus flag false.
     */
    public AvatarEventRoleDataResponse() {
    }

    /**
     * Reads the same sequence writeToParcel writes. The three strings sit between dialogType and
     * suitType, and the focus byte comes last, so changing either side alone misaligns the rest.
     */
    protected AvatarEventRoleDataResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        vcHeadUrl = in.readString();
        vcName = in.readString();
        vcNickName = in.readString();
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        // Any nonzero byte reads as true, matching the 1 written for true.
        isOnFocus = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray only allocates, leaving each slot
     * null.
     */
    public static final Creator<AvatarEventRoleDataResponse> CREATOR = new Creator<AvatarEventRoleDataResponse>() {
        @Override
        public AvatarEventRoleDataResponse createFromParcel(Parcel in) {
            return new AvatarEventRoleDataResponse(in);
        }

        @Override
        public AvatarEventRoleDataResponse[] newArray(int size) {
            return new AvatarEventRoleDataResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: role id 3, sex null, dialogType 2, three null strings, suitType null and focused.
     * This is written as byte 1, long 3, byte 0, byte 1, int 2, three null strings, byte 0, then
     * byte 1 for the focus flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        dest.writeString(vcHeadUrl);
        dest.writeString(vcName);
        dest.writeString(vcNickName);
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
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

    public String getVcNickName() {
        return vcNickName;
    }

    public void setVcNickName(String vcNickName) {
        this.vcNickName = vcNickName;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    /**
     * False for a new instance, and restored from the trailing byte after unparcelling.
     */
    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Changes only this object; a copy already written to a Parcel keeps its old value.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
