/*
 * A parcelable bean for one user entry. It holds int flags, names, a head-image address, ids and
 * an in-memory focus flag. writeToParcel and the Parcel constructor must keep the same field
 * order. userId and avatarWorldUserId are boxed, so they travel behind a presence byte, 0 for null
 * and 1 for a value. avatarRoleId is a primitive long and has no flag. isOnFocus is carried as a
 * single byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_SubWorld_User implements Parcelable {
    private int userSex;
    /**
     * This and the other int flags are parcelled as bare ints. No range is checked.
     */
    private int isFollow;
    private int isOwner;
    private String roleName;
    private int isFans;
    private int eventValid;
    private String userName;
    private Long userId;
    private Long avatarWorldUserId;
    private String userHeadUrl;
    /**
     * Primitive, so it is never null and defaults to 0.
     */
    private long avatarRoleId;
    private int isShutUp;
    /**
     * Starts false. Unlike the other flags it is a boolean, and it is parcelled as one byte.
     */
    private boolean isOnFocus = false;

    /**
     * Leaves the Long ids and the strings null, the ints at 0 and isOnFocus false.
     */
    public Entity_SubWorld_User() {
    }

    /**
     * Reads in write order. For example, a null userId left a lone 0 byte, so the next byte read
     * is avatarWorldUserId's flag.
     */
    protected Entity_SubWorld_User(Parcel in) {
        userSex = in.readInt();
        isFollow = in.readInt();
        isOwner = in.readInt();
        roleName = in.readString();
        isFans = in.readInt();
        eventValid = in.readInt();
        userName = in.readString();
        // A flag of 0 means no long follows, so the field is restored as null.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarWorldUserId = null;
        } else {
            avatarWorldUserId = in.readLong();
        }
        userHeadUrl = in.readString();
        // Read without a flag because writeToParcel writes this long unconditionally.
        avatarRoleId = in.readLong();
        isShutUp = in.readInt();
        // Any non-zero byte is read as true. The writer only ever emits 1 or 0.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userSex);
        dest.writeInt(isFollow);
        dest.writeInt(isOwner);
        dest.writeString(roleName);
        dest.writeInt(isFans);
        dest.writeInt(eventValid);
        dest.writeString(userName);
        // With userId 42 this writes byte 1 and then long 42. With null it writes byte 0 alone.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (avatarWorldUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarWorldUserId);
        }
        dest.writeString(userHeadUrl);
        dest.writeLong(avatarRoleId);
        dest.writeInt(isShutUp);
        // The boolean is written as one byte, 1 for true and 0 for false, which the constructor
        // reads back last.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel contains no file descriptors.
        return 0;
    }

    /**
     * The Parcelable mechanism uses this to rebuild objects through the protected constructor.
     * newArray returns an array of null slots.
     */
    public static final Creator<Entity_SubWorld_User> CREATOR = new Creator<Entity_SubWorld_User>() {
        @Override
        public Entity_SubWorld_User createFromParcel(Parcel in) {
            return new Entity_SubWorld_User(in);
        }

        @Override
        public Entity_SubWorld_User[] newArray(int size) {
            return new Entity_SubWorld_User[size];
        }
    };

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getEventValid() {
        return eventValid;
    }

    public void setEventValid(int eventValid) {
        this.eventValid = eventValid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarWorldUserId() {
        return avatarWorldUserId;
    }

    public void setAvatarWorldUserId(Long avatarWorldUserId) {
        this.avatarWorldUserId = avatarWorldUserId;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getIsShutUp() {
        return isShutUp;
    }

    public void setIsShutUp(int isShutUp) {
        this.isShutUp = isShutUp;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * The setter is named setOnFocus, while the field and getter use isOnFocus.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
