/*
 * Carries five optional numeric identifiers, one of them an Integer, between Android components by
 * flattening them into a Parcel. writeToParcel and the Parcel constructor mirror each other field
 * by field in one fixed order, and each value is preceded by a presence byte so that null survives
 * the round trip. CREATOR sends unparceling back to that constructor, and the getters and setters
 * are plain field access with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganizeTeamRobScene implements Parcelable {
    private Long sceneAvatarRoleId;
    private Long avatarLiveRoomUserId;
    private Integer wsVersion;
    private Long avatarLiveRoomPlayerId;
    private Long avatarLiveRoomId;
    public OrganizeTeamRobScene(){}
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A byte of 0 means the field
     * was null and nothing more follows for it, while any other byte means a long or an int
     * follows. Reordering one side without the other shifts every later read onto the wrong bytes.
     */
    protected OrganizeTeamRobScene(Parcel in) {
        if (in.readByte() == 0) {
            sceneAvatarRoleId = null;
        } else {
            sceneAvatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomUserId = null;
        } else {
            avatarLiveRoomUserId = in.readLong();
        }
        if (in.readByte() == 0) {
            wsVersion = null;
        } else {
            wsVersion = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomPlayerId = null;
        } else {
            avatarLiveRoomPlayerId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomId = null;
        } else {
            avatarLiveRoomId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag comes before the value so that a null Long can be told apart from 0L. For
        // example, a null sceneAvatarRoleId writes only byte 0, while 0L writes byte 1 and then
        // the long 0.
        if (sceneAvatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sceneAvatarRoleId);
        }
        if (avatarLiveRoomUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomUserId);
        }
        // wsVersion is the only Integer, so its value is written with writeInt and must be read
        // back with readInt, not readLong.
        if (wsVersion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(wsVersion);
        }
        if (avatarLiveRoomPlayerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomPlayerId);
        }
        if (avatarLiveRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding the object, so it
     * must keep that name.
     */
    public static final Creator<OrganizeTeamRobScene> CREATOR = new Creator<OrganizeTeamRobScene>() {
        @Override
        public OrganizeTeamRobScene createFromParcel(Parcel in) {
            return new OrganizeTeamRobScene(in);
        }

        @Override
        public OrganizeTeamRobScene[] newArray(int size) {
            return new OrganizeTeamRobScene[size];
        }
    };

    public Long getSceneAvatarRoleId() {
        return sceneAvatarRoleId;
    }

    public void setSceneAvatarRoleId(Long sceneAvatarRoleId) {
        this.sceneAvatarRoleId = sceneAvatarRoleId;
    }

    public Long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(Long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public Integer getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(Integer wsVersion) {
        this.wsVersion = wsVersion;
    }

    public Long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(Long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
