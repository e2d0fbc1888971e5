/*
 * Holds an AI host's display and chat settings as a Parcelable so it can be passed between Android
 * components. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: four strings, then a long, then an int. The static CREATOR is how the framework rebuilds
 * instances, by calling that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: AI主持
 */
public class Entity_AiHost implements Parcelable {

    private String characterSet;
    private String chatStyleNew;
    private String name;
    private String headUrl;
    /**
     * Primitive, so an unset id is 0 rather than null and needs no presence marker in the parcel.
     */
    private long avatarRoleId;
    private int popularValue;

    public Entity_AiHost() {
    }

    /**
     * Must read in the same sequence writeToParcel writes. Swapping two string reads would
     * misassign them, and moving the long or int would shift every later read.
     */
    protected Entity_AiHost(Parcel in) {
        characterSet = in.readString();
        chatStyleNew = in.readString();
        name = in.readString();
        headUrl = in.readString();
        avatarRoleId = in.readLong();
        popularValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(characterSet);
        dest.writeString(chatStyleNew);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeLong(avatarRoleId);
        dest.writeInt(popularValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Entity_AiHost> CREATOR = new Creator<Entity_AiHost>() {
        @Override
        public Entity_AiHost createFromParcel(Parcel in) {
            return new Entity_AiHost(in);
        }

        @Override
        public Entity_AiHost[] newArray(int size) {
            return new Entity_AiHost[size];
        }
    };

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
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

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }
}
