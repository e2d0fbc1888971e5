/*
 * Holds a role's id, name, sex code and stand image value for an invitation. It implements
 * Parcelable so it can travel inside Intents or Bundles. It has the same four fields as
 * ChannelRoomUserInfo, which uses Serializable instead.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelInvitationUserInfo implements Parcelable {

    private long avatarRoleId;
    private String roleName;
    private int sex;
    private String standUrl;

    /**
     * The public no-argument constructor leaves avatarRoleId and sex at 0 and both Strings null
     * until the setters run.
     */
    public ChannelInvitationUserInfo() {
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    /**
     * Reads long, String, int, String in the exact order writeToParcel writes them, so adding a
     * field means changing both methods at the same position.
     */
    protected ChannelInvitationUserInfo(Parcel in) {
        avatarRoleId = in.readLong();
        roleName = in.readString();
        sex = in.readInt();
        standUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarRoleId);
        dest.writeString(roleName);
        dest.writeInt(sex);
        dest.writeString(standUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling, and newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<ChannelInvitationUserInfo> CREATOR = new Creator<ChannelInvitationUserInfo>() {
        @Override
        public ChannelInvitationUserInfo createFromParcel(Parcel in) {
            return new ChannelInvitationUserInfo(in);
        }

        @Override
        public ChannelInvitationUserInfo[] newArray(int size) {
            return new ChannelInvitationUserInfo[size];
        }
    };
}
