/*
 * Holds one role's id, sex, avatar data, suit type and a nested Entity_TTSParam, and parcels them.
 * The id, sex and suitType are boxed numbers, each with a presence marker. roleAvatarData is a
 * plain string. The nested object is written and read through its own Parcelable code. Read and
 * write orders must match.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldRoleDataDetailResponse implements Parcelable
{
    /**
     * Nullable, so a parcel can carry no id at all.
     */
    private Long avatarRoleId;

    /**
     * Boxed. The values it may take are not checked here.
     */
    private Integer sex;

    //数字人形象
    private String roleAvatarData;

    //数字人形象套装
    private Integer suitType;

    //数字人声音参数配置
    private Entity_TTSParam ttsParam;

    public AvatarAiWorldRoleDataDetailResponse(){

    }

    /**
     * Reads the id and sex markers and values, the avatar string, the suit marker and value, then
     * the nested TTS object. Any change in order must be made in writeToParcel too.
     */
    protected AvatarAiWorldRoleDataDetailResponse(Parcel in) {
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
        roleAvatarData = in.readString();
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        // The Entity_TTSParam class loader is passed so the nested object's class can be found. A
        // null written by writeParcelable comes back as null.
        ttsParam = in.readParcelable(Entity_TTSParam.class.getClassLoader());
    }

    /**
     * Example: avatarRoleId=9, sex=null, suitType=2 writes 1,9, then 0, then roleAvatarData, then
     * 1,2, then ttsParam.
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
        dest.writeString(roleAvatarData);
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        // Passes the same flags down, so the nested object writes under the same conditions as
        // this one.
        dest.writeParcelable(ttsParam, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldRoleDataDetailResponse> CREATOR = new Creator<AvatarAiWorldRoleDataDetailResponse>() {
        @Override
        public AvatarAiWorldRoleDataDetailResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleDataDetailResponse(in);
        }

        @Override
        public AvatarAiWorldRoleDataDetailResponse[] newArray(int size) {
            return new AvatarAiWorldRoleDataDetailResponse[size];
        }
    };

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

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Entity_TTSParam getTtsParam() {
        return ttsParam;
    }

    public void setTtsParam(Entity_TTSParam ttsParam) {
        this.ttsParam = ttsParam;
    }
}
