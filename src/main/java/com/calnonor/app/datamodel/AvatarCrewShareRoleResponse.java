/*
 * Represents a role shared within a crew. It combines its share record id and the role id with
 * display names, image URLs, a character set string, the owning user, a suit type, the numeric
 * settings virtualDubId, speed, pitch and koupi, an effect string and a RoleSuit list. It is
 * Parcelable, and its Parcel constructor is the exact inverse of writeToParcel, reading all
 * sixteen fields in one fixed sequence. Boxed numbers travel behind presence bytes, strings are
 * written directly, and the suit list comes last. There is no focus flag, so nothing follows the
 * suit list in the stream.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享角色列表（虚拟形象）
 * */
public class AvatarCrewShareRoleResponse implements Parcelable {

    /**
     * Kept separate from avatarRoleId. Both are nullable and each gets its own presence byte in
     * the stream, with the share record id first.
     */
    private Long avatarCrewShareRoleId;

    private Long avatarRoleId;

    private String name;

    private String headUrl;

    private String authorName;

    private String chatStyle;

    /**
     * Written and read as a plain string between chatStyle and userId. Its content is not
     * inspected here.
     */
    private String characterSet;

    private Long userId;

    /**
     * A nullable Integer parcelled with a marker byte. A null value stays null on the receiving
     * side rather than becoming 0.
     */
    private Integer suitType;

    private String halfUrl;

    private Long virtualDubId;

    private Integer speed;

    private Integer pitch;

    private Float koupi;

    private String effect;

    /**
     * Defaults to an empty list, but after unparceling it holds whatever createTypedArrayList
     * produced, including null if null was written.
     */
    private List<RoleSuit> roleSuitList = new ArrayList<>();

    public AvatarCrewShareRoleResponse() {
    }

    /**
     * Reads the stream front to back in write order. For example, a share record with id 3, no
     * role id and a name set is read as bytes 1 and 3, then a byte 0 with no long after it, then
     * the name string.
     */
    protected AvatarCrewShareRoleResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarCrewShareRoleId = null;
        } else {
            avatarCrewShareRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        name = in.readString();
        headUrl = in.readString();
        authorName = in.readString();
        chatStyle = in.readString();
        characterSet = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        // halfUrl sits between suitType and virtualDubId in both methods. Moving it on only one
        // side would misalign every field that follows it.
        halfUrl = in.readString();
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
        if (in.readByte() == 0) {
            koupi = null;
        } else {
            koupi = in.readFloat();
        }
        effect = in.readString();
        // This is the last value read. RoleSuit.CREATOR builds each element, and the list size
        // written first decides how many elements are read.
        roleSuitList = in.createTypedArrayList(RoleSuit.CREATOR);
    }

    public static final Creator<AvatarCrewShareRoleResponse> CREATOR = new Creator<AvatarCrewShareRoleResponse>() {
        @Override
        public AvatarCrewShareRoleResponse createFromParcel(Parcel in) {
            return new AvatarCrewShareRoleResponse(in);
        }

        @Override
        public AvatarCrewShareRoleResponse[] newArray(int size) {
            return new AvatarCrewShareRoleResponse[size];
        }
    };

    /**
     * Every boxed field is null-checked before its value is written, since writeLong, writeInt and
     * writeFloat take primitives and unboxing a null would throw.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarCrewShareRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarCrewShareRoleId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(authorName);
        dest.writeString(chatStyle);
        dest.writeString(characterSet);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        dest.writeString(halfUrl);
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
        dest.writeTypedList(roleSuitList);
    }

    /**
     * Returns 0 to signal that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAvatarCrewShareRoleId() {
        return avatarCrewShareRoleId;
    }

    public void setAvatarCrewShareRoleId(Long avatarCrewShareRoleId) {
        this.avatarCrewShareRoleId = avatarCrewShareRoleId;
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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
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

    /**
     * Returns the stored reference, not a copy. Changes the caller makes show up in this object
     * and in the next writeToParcel.
     */
    public List<RoleSuit> getRoleSuitList() {
        return roleSuitList;
    }

    public void setRoleSuitList(List<RoleSuit> roleSuitList) {
        this.roleSuitList = roleSuitList;
    }
}
