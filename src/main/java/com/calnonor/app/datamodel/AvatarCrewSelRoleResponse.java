/*
 * Holds a role entry: an id, names, a chat style, the numeric settings virtualDubId, speed, pitch
 * and koupi, an effect string, a half-length image URL, a list of RoleSuit entries, and a focus
 * flag for the current selection. Android rebuilds it through CREATOR, whose constructor reads
 * values in the exact sequence writeToParcel emits them. Nullable Long, Integer and Float values
 * are each preceded by a byte that says whether a value follows. Strings are written directly, the
 * suit list as a typed list, and the focus flag as a trailing byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色（虚拟形象）
 * */
public class AvatarCrewSelRoleResponse implements Parcelable {

    private Long avatarRoleId;

    private String name;

    private String authorName;

    private String chatStyle;

    private Long virtualDubId;

    private Integer speed;

    private Integer pitch;

    /**
     * Float rather than float, so that absence is kept as null through the parcel instead of
     * collapsing to 0.0.
     */
    private Float koupi;

    private String effect;

    private String halfUrl;

    /**
     * Starts as an empty list, but it is replaced by whatever the Parcel constructor or the setter
     * supplies, which can be null. The getter hands out the live list.
     */
    private List<RoleSuit> roleSuitList = new ArrayList<>();

    private boolean isOnFocus;

    public AvatarCrewSelRoleResponse() {
    }

    /**
     * The read order (name, authorName, chatStyle, then virtualDubId, speed, pitch and koupi) must
     * match the write order. For example, if pitch were written before speed, a stored speed of 5
     * would come back as pitch.
     */
    protected AvatarCrewSelRoleResponse(Parcel in) {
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
        // readFloat runs only after a nonzero marker. A null koupi therefore consumes one byte,
        // and a set koupi consumes the byte plus a four-byte float.
        if (in.readByte() == 0) {
            koupi = null;
        } else {
            koupi = in.readFloat();
        }
        effect = in.readString();
        halfUrl = in.readString();
        roleSuitList = in.createTypedArrayList(RoleSuit.CREATOR);
        isOnFocus = in.readByte() != 0;
    }

    public static final Creator<AvatarCrewSelRoleResponse> CREATOR = new Creator<AvatarCrewSelRoleResponse>() {
        @Override
        public AvatarCrewSelRoleResponse createFromParcel(Parcel in) {
            return new AvatarCrewSelRoleResponse(in);
        }

        @Override
        public AvatarCrewSelRoleResponse[] newArray(int size) {
            return new AvatarCrewSelRoleResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Checked before writeFloat, because the Float is unboxed there and would throw on null.
        if (koupi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(koupi);
        }
        dest.writeString(effect);
        dest.writeString(halfUrl);
        dest.writeTypedList(roleSuitList);
        // The focus flag is the final byte. It is written as 1 or 0 and read back as true for any
        // nonzero value.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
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

    public List<RoleSuit> getRoleSuitList() {
        return roleSuitList;
    }

    public void setRoleSuitList(List<RoleSuit> roleSuitList) {
        this.roleSuitList = roleSuitList;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
