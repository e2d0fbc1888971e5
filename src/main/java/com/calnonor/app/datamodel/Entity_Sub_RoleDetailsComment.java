/*
 * Holds one comment record (author, text, creation time and flags) and lets Android pass it
 * between components as a Parcel. The protected Parcel constructor, reached through CREATOR, reads
 * the fields in exactly the order writeToParcel writes them, so adding, removing or reordering a
 * field means changing both methods together. Only the message id can be null, and it is prefixed
 * by a presence byte; every other value is written as is.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Sub_RoleDetailsComment implements Parcelable {
    /**
     * Boxed so it can be absent; the parcel layout marks its presence with a leading byte, 0 for
     * null and 1 for a value.
     */
    private Long avatarWorldMessageId;
    private long createTime;
    private String userName;
    private String message;
    private int delFlag;
    private long  userId;
    private String  userHeadUrl;
    private long  avatarRoleId;
    private int hotFlag;

    public Entity_Sub_RoleDetailsComment() {
    }

    /**
     * Rebuilds an instance from a Parcel positioned where writeToParcel began; reading any value
     * out of order shifts every later read and yields wrong values rather than an error.
     */
    protected Entity_Sub_RoleDetailsComment(Parcel in) {
        // Example: a null id was written as byte 0 alone, so no long is consumed and the next read
        // is createTime; an id of 42 was written as byte 1 followed by 42L.
        if (in.readByte() == 0) {
            avatarWorldMessageId = null;
        } else {
            avatarWorldMessageId = in.readLong();
        }
        createTime = in.readLong();
        userName = in.readString();
        message = in.readString();
        delFlag = in.readInt();
        userId = in.readLong();
        userHeadUrl = in.readString();
        avatarRoleId = in.readLong();
        hotFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarWorldMessageId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing here is reached only in the non-null branch; without the check above, a
            // null id would throw NullPointerException.
            dest.writeLong(avatarWorldMessageId);
        }
        dest.writeLong(createTime);
        dest.writeString(userName);
        dest.writeString(message);
        dest.writeInt(delFlag);
        dest.writeLong(userId);
        dest.writeString(userHeadUrl);
        dest.writeLong(avatarRoleId);
        dest.writeInt(hotFlag);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<Entity_Sub_RoleDetailsComment> CREATOR = new Creator<Entity_Sub_RoleDetailsComment>() {
        @Override
        public Entity_Sub_RoleDetailsComment createFromParcel(Parcel in) {
            return new Entity_Sub_RoleDetailsComment(in);
        }

        @Override
        public Entity_Sub_RoleDetailsComment[] newArray(int size) {
            return new Entity_Sub_RoleDetailsComment[size];
        }
    };

    public Long getAvatarWorldMessageId() {
        return avatarWorldMessageId;
    }

    public void setAvatarWorldMessageId(Long avatarWorldMessageId) {
        this.avatarWorldMessageId = avatarWorldMessageId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public int getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }
}
