/*
 * Holds one role search result: role id, head image, name, sex code and owning user id. It
 * implements Android's Parcelable so it can be passed between components. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because a Parcel is read back
 * in sequence with no field names.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarRoleSearchResponse implements Parcelable {

    private long avatarRoleId;
    private String headUrl;
    private String name;
    private int sex;
    private long userId;

    /**
     * Public no-argument constructor for building an instance through the setters; the protected
     * Parcel constructor is the other route.
     */
    public AvatarRoleSearchResponse() {
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: long, String, String, int,
     * long. Reordering either side shifts every later value into the wrong field.
     */
    protected AvatarRoleSearchResponse(Parcel in) {
        avatarRoleId = in.readLong();
        headUrl = in.readString();
        name = in.readString();
        sex = in.readInt();
        userId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarRoleId);
        dest.writeString(headUrl);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeLong(userId);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and newArray
     * allocates an array of the requested size with every slot null.
     */
    public static final Creator<AvatarRoleSearchResponse> CREATOR = new Creator<AvatarRoleSearchResponse>() {
        @Override
        public AvatarRoleSearchResponse createFromParcel(Parcel in) {
            return new AvatarRoleSearchResponse(in);
        }

        @Override
        public AvatarRoleSearchResponse[] newArray(int size) {
            return new AvatarRoleSearchResponse[size];
        }
    };
}
