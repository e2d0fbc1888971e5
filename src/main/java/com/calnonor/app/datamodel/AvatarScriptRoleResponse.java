/*
 * Carries one avatar script role's settings (ids, names, texts, voice rate and pitch, display URLs
 * and flags) as a mutable bean that Android can pass between components as a Parcelable. The
 * Parcel constructor and writeToParcel form a pair that must stay in step field by field. A Parcel
 * has no field names, so each value is read back purely by its position. Nullable boxed numbers
 * travel as a presence byte, followed by the value only when it is present. Strings go through
 * writeString and readString, the boolean focus flag is packed into one byte, and CREATOR is the
 * entry point Android uses to rebuild instances from that stream.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarScriptRoleResponse implements Parcelable {

    /**
     * Boxed so that null survives parceling, using the presence-byte scheme in writeToParcel.
     */
    private Long avatarScriptRoleId;
    /**
     * Primitive, so it is written with no presence byte and is 0 when never set.
     */
    private int source;
    private Long avatarRoleId;
    private String roleName;//角色名称
    private String roleSelectName;

    private String introduction;
    /**
     * ai规则
     */
    private String aiRule;

    private Long virtualDubId;

    /**
     * Like the other boxed Integer fields, null here means unset and stays distinct from 0 after a
     * parcel round trip.
     */
    private Integer speechRate;//角色语速
    private Integer pitchRate;//音调

    /**
     * 套装类型
     */
    private Integer suitType;
    private Integer isSelect;
    private Integer isReplace;

    /**
     * 半身路径-无选中
     */
    private String halfUrl;

    /**
     * 半身路径-被选中
     */
    private String selectHalfUrl;

    /**
     * 对话框样式
     */
    private Integer dialogType;

    /**
     * 性别
     */
    private Integer sex;
    /**
     * 语音作者
     */
    private String vcAuthorName;

    private String vcSelectAuthorName;
    /**
     * 控件是否聚焦
     */
    private boolean onFocus;

    /**
     * Leaves every reference field null, source 0 and onFocus false, so writeToParcel encodes each
     * boxed number as presence byte 0 alone.
     */
    public AvatarScriptRoleResponse() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Adding, removing or reordering a read here without the matching write shifts every later
     * field onto the wrong bytes.
     */
    protected AvatarScriptRoleResponse(Parcel in) {
        // A zero presence byte means the writer had null and wrote no long, so readLong must be
        // skipped. For example, a null id makes the next read land directly on source.
        if (in.readByte() == 0) {
            avatarScriptRoleId = null;
        } else {
            avatarScriptRoleId = in.readLong();
        }
        source = in.readInt();
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // readString gives back null when null was written, so string fields need no separate
        // presence byte.
        roleName = in.readString();
        roleSelectName = in.readString();
        introduction = in.readString();
        aiRule = in.readString();
        if (in.readByte() == 0) {
            virtualDubId = null;
        } else {
            virtualDubId = in.readLong();
        }
        if (in.readByte() == 0) {
            speechRate = null;
        } else {
            speechRate = in.readInt();
        }
        if (in.readByte() == 0) {
            pitchRate = null;
        } else {
            pitchRate = in.readInt();
        }
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        if (in.readByte() == 0) {
            isSelect = null;
        } else {
            isSelect = in.readInt();
        }
        if (in.readByte() == 0) {
            isReplace = null;
        } else {
            isReplace = in.readInt();
        }
        halfUrl = in.readString();
        selectHalfUrl = in.readString();
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        vcAuthorName = in.readString();
        vcSelectAuthorName = in.readString();
        // Any nonzero byte is taken as true; writeToParcel only writes 0 or 1 here.
        onFocus = in.readByte() != 0;
    }

    /**
     * Writes a presence byte before each boxed value, because unboxing a null for writeLong or
     * writeInt would throw a NullPointerException. For example, speechRate 5 becomes byte 1 then
     * int 5, while a null speechRate becomes byte 0 alone. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarScriptRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptRoleId);
        }
        // Written as a plain int, matching the unconditional readInt in the constructor.
        dest.writeInt(source);
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(roleName);
        dest.writeString(roleSelectName);
        dest.writeString(introduction);
        dest.writeString(aiRule);
        if (virtualDubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(virtualDubId);
        }
        // The same null/present pattern repeats for every boxed field below, each in the position
        // the constructor expects.
        if (speechRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speechRate);
        }
        if (pitchRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pitchRate);
        }
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        if (isSelect == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSelect);
        }
        if (isReplace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isReplace);
        }
        dest.writeString(halfUrl);
        dest.writeString(selectHalfUrl);
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(vcAuthorName);
        dest.writeString(vcSelectAuthorName);
        // Written last, so it must stay the last read in the constructor.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by its exact name when unparceling this type, so
     * it must keep that name.
     */
    public static final Creator<AvatarScriptRoleResponse> CREATOR = new Creator<AvatarScriptRoleResponse>() {
        @Override
        public AvatarScriptRoleResponse createFromParcel(Parcel in) {
            return new AvatarScriptRoleResponse(in);
        }

        @Override
        public AvatarScriptRoleResponse[] newArray(int size) {
            return new AvatarScriptRoleResponse[size];
        }
    };

    public Long getAvatarScriptRoleId() {
        return avatarScriptRoleId;
    }

    public void setAvatarScriptRoleId(Long avatarScriptRoleId) {
        this.avatarScriptRoleId = avatarScriptRoleId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleSelectName() {
        return roleSelectName;
    }

    public void setRoleSelectName(String roleSelectName) {
        this.roleSelectName = roleSelectName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAiRule() {
        return aiRule;
    }

    public void setAiRule(String aiRule) {
        this.aiRule = aiRule;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    /**
     * Returns null when the rate was never set or arrived as null through a parcel.
     */
    public Integer getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(Integer speechRate) {
        this.speechRate = speechRate;
    }

    public Integer getPitchRate() {
        return pitchRate;
    }

    public void setPitchRate(Integer pitchRate) {
        this.pitchRate = pitchRate;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public Integer getIsReplace() {
        return isReplace;
    }

    public void setIsReplace(Integer isReplace) {
        this.isReplace = isReplace;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getSelectHalfUrl() {
        return selectHalfUrl;
    }

    public void setSelectHalfUrl(String selectHalfUrl) {
        this.selectHalfUrl = selectHalfUrl;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getVcAuthorName() {
        return vcAuthorName;
    }

    public void setVcAuthorName(String vcAuthorName) {
        this.vcAuthorName = vcAuthorName;
    }

    public String getVcSelectAuthorName() {
        return vcSelectAuthorName;
    }

    public void setVcSelectAuthorName(String vcSelectAuthorName) {
        this.vcSelectAuthorName = vcSelectAuthorName;
    }

    /**
     * Reflects whatever the last setOnFocus call or parcel read stored; nothing in this class
     * changes it on its own.
     */
    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
