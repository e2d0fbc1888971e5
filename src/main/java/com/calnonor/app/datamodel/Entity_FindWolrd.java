/*
 * Holds a world's cover, backstory, name, main-event count, unread main-event count and avatar
 * world id, and moves them across Android component boundaries as a Parcel. writeToParcel emits
 * three Strings, two ints and a long, and the Parcel constructor reads them back in that same
 * order when CREATOR unflattens an instance. Nothing here ties unreadMainEventNum to mainEventNum,
 * and callers set each one through its own setter.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_FindWolrd implements Parcelable{
private String cover;
private String backstory;
private String worldName;
private int mainEventNum;
private int unreadMainEventNum;
private long avatarWorldId;

    /**
     * The order is positional, so swapping two reads, for example worldName before backstory,
     * would put each string in the other's field without any error, since both are Strings.
     */
    protected Entity_FindWolrd(Parcel in) {
        cover = in.readString();
        backstory = in.readString();
        worldName = in.readString();
        mainEventNum = in.readInt();
        unreadMainEventNum = in.readInt();
        avatarWorldId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(backstory);
        dest.writeString(worldName);
        dest.writeInt(mainEventNum);
        dest.writeInt(unreadMainEventNum);
        dest.writeLong(avatarWorldId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract. newArray only allocates an array of the requested
     * length with every slot null.
     */
    public static final Creator<Entity_FindWolrd> CREATOR = new Creator<Entity_FindWolrd>() {
        @Override
        public Entity_FindWolrd createFromParcel(Parcel in) {
            return new Entity_FindWolrd(in);
        }

        @Override
        public Entity_FindWolrd[] newArray(int size) {
            return new Entity_FindWolrd[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public int getMainEventNum() {
        return mainEventNum;
    }

    public void setMainEventNum(int mainEventNum) {
        this.mainEventNum = mainEventNum;
    }

    public int getUnreadMainEventNum() {
        return unreadMainEventNum;
    }

    public void setUnreadMainEventNum(int unreadMainEventNum) {
        this.unreadMainEventNum = unreadMainEventNum;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Entity_FindWolrd() {
    }
}
