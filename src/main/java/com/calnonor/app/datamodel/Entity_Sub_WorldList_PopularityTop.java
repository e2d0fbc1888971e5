/*
 * Carries one entry of a popularity ranking, an avatar role id and a head image address, and lets
 * it cross Android component boundaries as a Parcelable. The parcel constructor reads the two
 * values in the same order that writeToParcel writes them: the long first, then the string.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Sub_WorldList_PopularityTop implements Parcelable {
    private long avatarRoleId;
    private String roleHeadUrl;

    public Entity_Sub_WorldList_PopularityTop() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Swapping the two reads
     * would treat the string's bytes as the long.
     */
    protected Entity_Sub_WorldList_PopularityTop(Parcel in) {
        avatarRoleId = in.readLong();
        roleHeadUrl = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarRoleId);
        dest.writeString(roleHeadUrl);
    }

    @Override

    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Sub_WorldList_PopularityTop> CREATOR = new Creator<Entity_Sub_WorldList_PopularityTop>() {
        @Override
        public Entity_Sub_WorldList_PopularityTop createFromParcel(Parcel in) {
            return new Entity_Sub_WorldList_PopularityTop(in);
        }

        @Override
        public Entity_Sub_WorldList_PopularityTop[] newArray(int size) {
            return new Entity_Sub_WorldList_PopularityTop[size];
        }
    };

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }
}
