/*
 * Bundles a role's play record and moves it through a Parcel. The record holds a role id, name,
 * headUrl, play content text, a location, and several world, game, map and task ids. Boxed numbers
 * travel as a presence byte, then the value when non-null; strings go straight through
 * writeString. The parcel order differs from the field declaration order: location, task-complete
 * game id, role id, the three strings, then the on-hook, game and map-sub ids. Both the Parcel
 * constructor and writeToParcel follow this order, so any new field must be added at the same
 * place in both.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPlayInfo implements Parcelable {
    /**
     * All numbers are boxed, so each may be null and keeps that null across a parcel round trip.
     */
    private Long avatarRoleId;
    private String name;
    private String headUrl;
    private String playContent;
    private Long avatarAiWorldOnHookId;
    private Long avatarAiWorldGameId;
    private Long avatarAiWorldMapSubId;
    private Integer location;
    private Long avatarAiWorldTaskCompleteGameId;

    public UserPlayInfo() {
    }

    protected UserPlayInfo(Parcel in) {
        // Reading starts with location, not avatarRoleId, to mirror writeToParcel. Following the
        // declaration order here would misread every value.
        if (in.readByte() == 0) {
            location = null;
        } else {
            location = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskCompleteGameId = null;
        } else {
            avatarAiWorldTaskCompleteGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // The three strings are read in the order name, headUrl, playContent, with no flag byte,
        // since readString already returns null for a written null.
        name = in.readString();
        headUrl = in.readString();
        playContent = in.readString();
        // These three Long blocks close the stream and must stay in on-hook, game, map-sub order.
        if (in.readByte() == 0) {
            avatarAiWorldOnHookId = null;
        } else {
            avatarAiWorldOnHookId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldGameId = null;
        } else {
            avatarAiWorldGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
    }

    public static final Creator<UserPlayInfo> CREATOR = new Creator<UserPlayInfo>() {
        @Override
        public UserPlayInfo createFromParcel(Parcel in) {
            return new UserPlayInfo(in);
        }

        @Override
        public UserPlayInfo[] newArray(int size) {
            return new UserPlayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Take location 2 with every Long null. The stream is byte 1 and int 2, then byte 0 for
        // the task-complete id and byte 0 for the role id, then the three strings, then byte 0
        // three more times.
        if (location == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(location);
        }
        if (avatarAiWorldTaskCompleteGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskCompleteGameId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        // A null name, headUrl or playContent is written as is and read back as null.
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(playContent);
        if (avatarAiWorldOnHookId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldOnHookId);
        }
        if (avatarAiWorldGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldGameId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
    }

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPlayContent() {
        return playContent;
    }

    public void setPlayContent(String playContent) {
        this.playContent = playContent;
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
