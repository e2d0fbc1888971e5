/*
 * Holds one world entry with a name, an int isShare, a long avatarWorldId and a boolean isOnFocus.
 * It packs them into a Parcel in a fixed order that the Parcel constructor reads back the same
 * way, and CREATOR is how the platform rebuilds it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Ai_WorldList implements Parcelable {
    private String worldName;
    private int isShare;
    private long avatarWorldId;
    private boolean isOnFocus;

    /**
     * Leaves the primitive fields at 0 and false, and worldName null, until setters run.
     */
    public Ai_WorldList() {
    }

    protected Ai_WorldList(Parcel in) {
        worldName = in.readString();
        isShare = in.readInt();
        avatarWorldId = in.readLong();
        // The boolean travels as a byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(worldName);
        dest.writeInt(isShare);
        dest.writeLong(avatarWorldId);
        // Must stay the last write, because the constructor reads this byte after avatarWorldId.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ai_WorldList> CREATOR = new Creator<Ai_WorldList>() {
        @Override
        public Ai_WorldList createFromParcel(Parcel in) {
            return new Ai_WorldList(in);
        }

        @Override
        public Ai_WorldList[] newArray(int size) {
            return new Ai_WorldList[size];
        }
    };

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
