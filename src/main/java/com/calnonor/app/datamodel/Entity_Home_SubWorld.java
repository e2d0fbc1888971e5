/*
 * Describes a world entry with a cover, a name, an id and a nested list of
 * Entity_Home_SubWorld_Head items, all Parcelable. writeToParcel writes the list with
 * writeTypedList, and the constructor rebuilds it with createTypedArrayList using the element's
 * CREATOR. Each element is therefore flattened and restored by its own parcel methods, between
 * worldName and avatarWorldId.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_Home_SubWorld implements Parcelable {

    public static final Creator<Entity_Home_SubWorld> CREATOR = new Creator<Entity_Home_SubWorld>() {
        @Override
        public Entity_Home_SubWorld createFromParcel(Parcel in) {
            return new Entity_Home_SubWorld(in);
        }

        @Override
        public Entity_Home_SubWorld[] newArray(int size) {
            return new Entity_Home_SubWorld[size];
        }
    };

    protected Entity_Home_SubWorld(Parcel in) {
        cover = in.readString();
        worldName = in.readString();
        // Replaces the default empty list. If a null list was written, createTypedArrayList
        // returns null here, so code that reads roleList after unparceling may see null.
        roleList = in.createTypedArrayList(Entity_Home_SubWorld_Head.CREATOR);
        avatarWorldId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(worldName);
        dest.writeTypedList(roleList);
        dest.writeLong(avatarWorldId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Entity_Home_SubWorld() {
    }

    private String cover;
    private String worldName;
    /**
     * Starts empty, so an instance built with the no-arg constructor returns a non-null list until
     * setRoleList is given null.
     */
    private List<Entity_Home_SubWorld_Head> roleList = new ArrayList<>();
    private long avatarWorldId;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public List<Entity_Home_SubWorld_Head> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<Entity_Home_SubWorld_Head> roleList) {
        this.roleList = roleList;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
