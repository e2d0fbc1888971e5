/*
 * Carries one event entry for the friends screen: a flag, two ap values, an avatar event entity
 * id, a short name and an icon URL, and lets it pass between components as a Parcel. writeToParcel
 * writes three ints, a long and two Strings, and the Parcel constructor, reached through CREATOR,
 * reads them back in that order. No relation between apValue and curApValue is enforced, and each
 * is stored as given.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友界面场景实体
 */

public class Entity_Friends_Event_Active implements Parcelable{
    private int flag;
    private int apValue;
    private int curApValue;
    private long avatarEventEntityId;
   private String eventShortName;
   private String iconUrl;

    /**
     * The three leading ints share a type, so reordering flag, apValue or curApValue here without
     * the same change in writeToParcel would swap their values without any error.
     */
    protected Entity_Friends_Event_Active(Parcel in) {
        flag = in.readInt();
        apValue = in.readInt();
        curApValue = in.readInt();
        avatarEventEntityId = in.readLong();
        eventShortName = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flag);
        dest.writeInt(apValue);
        dest.writeInt(curApValue);
        dest.writeLong(avatarEventEntityId);
        dest.writeString(eventShortName);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Friends_Event_Active> CREATOR = new Creator<Entity_Friends_Event_Active>() {
        @Override
        public Entity_Friends_Event_Active createFromParcel(Parcel in) {
            return new Entity_Friends_Event_Active(in);
        }

        @Override
        public Entity_Friends_Event_Active[] newArray(int size) {
            return new Entity_Friends_Event_Active[size];
        }
    };

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getApValue() {
        return apValue;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }

    public int getCurApValue() {
        return curApValue;
    }

    public void setCurApValue(int curApValue) {
        this.curApValue = curApValue;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public String getEventShortName() {
        return eventShortName;
    }

    public void setEventShortName(String eventShortName) {
        this.eventShortName = eventShortName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Leaves the ints and the id at 0 and both Strings null until the setters run.
     */
    public Entity_Friends_Event_Active() {
    }
}
