/*
 * Parcelable record for one selectable role entry: position, focus and lock flags, stand image
 * URL, default marker, sex, pick state, role id, name and nickname. writeToParcel and the Parcel
 * constructor move all ten fields in one shared order, encoding the two booleans as single bytes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_ModuleClothing implements Parcelable {
    private int position;
    private boolean isOnFocus;
    /**
     * The empty-string default applies only to the no-argument constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private String standUrl = "";
    /**
     * isDefault is an int, not a boolean, so callers compare it against numbers rather than
     * testing it as a flag.
     */
    private int isDefault;
    private int sex;
    private int pickRole;
    private long avatarRoleId;
    private String name;
    private String nickName;
    private boolean isLock;

    public Entity_ModuleClothing() {
    }

    /**
     * The read order must match writeToParcel exactly. A boolean is restored as true for any
     * nonzero byte, which matches the 1/0 written for it.
     */
    protected Entity_ModuleClothing(Parcel in) {
        position = in.readInt();
        isOnFocus = in.readByte() != 0;
        standUrl = in.readString();
        isDefault = in.readInt();
        sex = in.readInt();
        pickRole = in.readInt();
        avatarRoleId = in.readLong();
        name = in.readString();
        nickName = in.readString();
        isLock = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // Booleans are written as 1 or 0 because this write uses a byte per flag, which the
        // constructor reads back with readByte.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeString(standUrl);
        dest.writeInt(isDefault);
        dest.writeInt(sex);
        dest.writeInt(pickRole);
        dest.writeLong(avatarRoleId);
        dest.writeString(name);
        dest.writeString(nickName);
        // isLock is written last, so the constructor must read it last.
        dest.writeByte((byte) (isLock ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory the framework uses to rebuild entries, or arrays of them, from a Parcel.
     */
    public static final Creator<Entity_ModuleClothing> CREATOR = new Creator<Entity_ModuleClothing>() {
        @Override
        public Entity_ModuleClothing createFromParcel(Parcel in) {
            return new Entity_ModuleClothing(in);
        }

        @Override
        public Entity_ModuleClothing[] newArray(int size) {
            return new Entity_ModuleClothing[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Setters for the two boolean fields drop the "is" prefix, so setOnFocus and setLock are the
     * matching pairs for isOnFocus() and isLock().
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPickRole() {
        return pickRole;
    }

    public void setPickRole(int pickRole) {
        this.pickRole = pickRole;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
