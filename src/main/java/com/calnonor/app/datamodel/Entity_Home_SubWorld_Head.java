/*
 * Pairs a role head image URL with a long role id and serves as the Parcelable element type of
 * Entity_Home_SubWorld's roleList. Its CREATOR is called by createTypedArrayList for each element,
 * so the string-then-long order must stay the same in both directions.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Home_SubWorld_Head implements Parcelable {
    public static final Creator<Entity_Home_SubWorld_Head> CREATOR = new Creator<Entity_Home_SubWorld_Head>() {
        @Override
        public Entity_Home_SubWorld_Head createFromParcel(Parcel in) {
            return new Entity_Home_SubWorld_Head(in);
        }

        @Override
        public Entity_Home_SubWorld_Head[] newArray(int size) {
            return new Entity_Home_SubWorld_Head[size];
        }
    };

    /**
     * Mirrors writeToParcel: the URL string first, then the long id.
     */
    protected Entity_Home_SubWorld_Head(Parcel in) {
        roleHeadUrl = in.readString();
        avatarRoleId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleHeadUrl);
        dest.writeLong(avatarRoleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves roleHeadUrl null and avatarRoleId at 0.
     */
    public Entity_Home_SubWorld_Head() {
    }

    private String roleHeadUrl;
    private long avatarRoleId;

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
