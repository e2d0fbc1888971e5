/*
 * Carries a role choice for an avatar script as a Parcelable: crew and role ids, names, chat
 * style, voice settings (virtualDubId, speed, pitch, koupi), effect, halfUrl, characterSet and a
 * list of RoleSuit entries. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order, since values are matched only by position. Each nullable number is
 * preceded by a presence byte, and strings rely on writeString's own null handling. The suit list
 * is written as a typed list whose elements come back through RoleSuit.CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarScriptSelRoleResponse implements Parcelable {


    private Long avatarCrewId;
    private String crewName;
    private Long avatarRoleId;
    /**
     * 角色名称
     */
    private String name;

    /**
     * 语音作者名称
     */
    private String authorName;

    private String chatStyle;
    /**
     * 音色id
     */
    private Long virtualDubId;
    /**
     * 语速
     */
    private Integer speed;
    /**
     * 音调
     */
    private Integer pitch;
    /**
     * 扣皮值
     */
    private Float koupi;

    //角色音效

    private String effect;

    /**
     * 半身URL
     */
    private String halfUrl;
    /**
     * 角色形象集合
     */
    private String characterSet;


    /**
     * Starts empty for new instances, but the Parcel constructor replaces it with the result of
     * createTypedArrayList, which is null when a null list was written. Callers therefore cannot
     * assume it is non-null.
     */
    private List<RoleSuit> roleSuitList = new ArrayList<>();


    public AvatarScriptSelRoleResponse() {
    }

    /**
     * Reads fields in the exact order of writeToParcel; each presence byte decides whether a value
     * follows it.
     */
    protected AvatarScriptSelRoleResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarCrewId = null;
        } else {
            avatarCrewId = in.readLong();
        }
        crewName = in.readString();
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        name = in.readString();
        authorName = in.readString();
        chatStyle = in.readString();
        if (in.readByte() == 0) {
            virtualDubId = null;
        } else {
            virtualDubId = in.readLong();
        }
        if (in.readByte() == 0) {
            speed = null;
        } else {
            speed = in.readInt();
        }
        if (in.readByte() == 0) {
            pitch = null;
        } else {
            pitch = in.readInt();
        }
        // koupi is the only Float, so it is read with readFloat to match writeFloat on the writing
        // side. A zero byte means no float follows.
        if (in.readByte() == 0) {
            koupi = null;
        } else {
            koupi = in.readFloat();
        }
        effect = in.readString();
        halfUrl = in.readString();
        characterSet = in.readString();
        // Elements are rebuilt with RoleSuit.CREATOR, matching writeTypedList on the writing side;
        // nothing is read after the list.
        roleSuitList = in.createTypedArrayList(RoleSuit.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarCrewId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarCrewId);
        }
        dest.writeString(crewName);
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(name);
        dest.writeString(authorName);
        dest.writeString(chatStyle);
        if (virtualDubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(virtualDubId);
        }
        if (speed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speed);
        }
        if (pitch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pitch);
        }
        if (koupi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(koupi);
        }
        dest.writeString(effect);
        dest.writeString(halfUrl);
        dest.writeString(characterSet);
        // Written last and read last; writeTypedList accepts a null list, and it comes back as
        // null.
        dest.writeTypedList(roleSuitList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to recreate instances, and newArray allocates
     * arrays whose slots start as null.
     */
    public static final Creator<AvatarScriptSelRoleResponse> CREATOR = new Creator<AvatarScriptSelRoleResponse>() {
        @Override
        public AvatarScriptSelRoleResponse createFromParcel(Parcel in) {
            return new AvatarScriptSelRoleResponse(in);
        }

        @Override
        public AvatarScriptSelRoleResponse[] newArray(int size) {
            return new AvatarScriptSelRoleResponse[size];
        }
    };

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getChatStyle() {
        return chatStyle;
    }

    public void setChatStyle(String chatStyle) {
        this.chatStyle = chatStyle;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Float getKoupi() {
        return koupi;
    }

    public void setKoupi(Float koupi) {
        this.koupi = koupi;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }


    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<RoleSuit> getRoleSuitList() {
        return roleSuitList;
    }

    /**
     * Stores the given reference as is; a null is accepted and is then parceled as a null list.
     */
    public void setRoleSuitList(List<RoleSuit> roleSuitList) {
        this.roleSuitList = roleSuitList;
    }
}
