/*
 * Packs six strings and a long role id into a Parcelable, so a whole instance can travel through
 * an Intent or Bundle. CREATOR hands a Parcel to the protected constructor, which reads the fields
 * in the exact sequence writeToParcel writes them: six strings, then avatarRoleId as a long. A new
 * field must be added at the same position on both sides, or every value after it is misread.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_HomeTopVc implements Parcelable {

    /**
     * Reading ends with avatarRoleId, the last value written. A string written as null comes back
     * as null.
     */
    protected Entity_HomeTopVc(Parcel in) {
        rolePosterUrl = in.readString();
        characterSet = in.readString();
        halfUrl = in.readString();
        chatStyleNew = in.readString();
        label = in.readString();
        roleName = in.readString();
        avatarRoleId = in.readLong();
    }

    public static final Creator<Entity_HomeTopVc> CREATOR = new Creator<Entity_HomeTopVc>() {
        @Override
        public Entity_HomeTopVc createFromParcel(Parcel in) {
            return new Entity_HomeTopVc(in);
        }

        @Override
        public Entity_HomeTopVc[] newArray(int size) {
            return new Entity_HomeTopVc[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rolePosterUrl);
        dest.writeString(characterSet);
        dest.writeString(halfUrl);
        dest.writeString(chatStyleNew);
        dest.writeString(label);
        dest.writeString(roleName);
        // Written last so that the reader, which also takes it last, gets the long and not a
        // string's bytes.
        dest.writeLong(avatarRoleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    private String rolePosterUrl;
    private String characterSet;
    private String halfUrl;
    private String chatStyleNew;
    private String label;
    private String roleName;
    private long avatarRoleId;

    public String getRolePosterUrl() {
        return rolePosterUrl;
    }

    /**
     * The no-arg constructor leaves every string null and avatarRoleId at 0 until setters fill
     * them.
     */
    public Entity_HomeTopVc() {
    }

    public void setRolePosterUrl(String rolePosterUrl) {
        this.rolePosterUrl = rolePosterUrl;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
