/*
 * Represents one role message: its id, the sender's head image and name, the text, a read marker
 * and a nullable target role id. It implements Parcelable. The Parcel constructor and
 * writeToParcel mirror each other field for field, so the order long, String, int, String, String,
 * value must stay identical on both sides.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_AddRoleMessage implements Parcelable {

    private long avatarRoleMessageId;
    private String headUrl;
    /**
     * An int marker rather than a boolean. This class gives its values no meaning and leaves it at
     * 0 until set.
     */
    private int isRead;
    private String message;
    private String name;
    /**
     * Boxed so it can be null, which is why it is parcelled with writeValue and readValue rather
     * than writeLong.
     */
    private Long toAvatarRoleId;

    public Entity_AddRoleMessage() {
    }

    public long getAvatarRoleMessageId() {
        return avatarRoleMessageId;
    }

    public void setAvatarRoleMessageId(long avatarRoleMessageId) {
        this.avatarRoleMessageId = avatarRoleMessageId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(Long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }

    protected Entity_AddRoleMessage(Parcel in) {
        avatarRoleMessageId = in.readLong();
        headUrl = in.readString();
        isRead = in.readInt();
        message = in.readString();
        name = in.readString();
        // readValue returns Object, so the cast to Long is needed, and it yields null when null
        // was written.
        toAvatarRoleId = (Long) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarRoleMessageId);
        dest.writeString(headUrl);
        dest.writeInt(isRead);
        dest.writeString(message);
        dest.writeString(name);
        dest.writeValue(toAvatarRoleId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flattened.
        return 0;
    }

    /**
     * Android locates this static CREATOR by name, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<Entity_AddRoleMessage> CREATOR = new Creator<Entity_AddRoleMessage>() {
        @Override
        public Entity_AddRoleMessage createFromParcel(Parcel in) {
            return new Entity_AddRoleMessage(in);
        }

        @Override
        public Entity_AddRoleMessage[] newArray(int size) {
            return new Entity_AddRoleMessage[size];
        }
    };
}
