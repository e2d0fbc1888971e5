/*
 * Carries one world record, with its name, image strings, role and prop lists and a status, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The stream has no field names, so the two methods must change together; any mismatch
 * shifts every later value. Boxed numbers are written behind a presence byte so that null survives
 * the round trip.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Event_AiWorldInfo implements Parcelable {
    private Long avatarAiWorldId;
    private String worldName;
    private String worldImg;
    private String worldCover;
    /**
     * Both lists start empty, but the Parcel constructor replaces them with whatever
     * createTypedArrayList returns, and that is null when a null list was written. The setters
     * also accept null, so the getters can return null despite this default.
     */
    private List<AvatarAiWorldRoleResponse> aiWorldRoleList=new ArrayList<>();
    private List<AvatarAiWorldPropResponse> aiWorldPropList=new ArrayList<>();
    private Integer bizStatus;

    public Event_AiWorldInfo() {
    }

    protected Event_AiWorldInfo(Parcel in) {
        // The presence byte decides what follows. A 0 means the writer had null and no long
        // follows; any other value means a long follows. For example, id 42 arrives as byte 1 and
        // then 42.
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        worldName = in.readString();
        worldImg = in.readString();
        worldCover = in.readString();
        // Each element is rebuilt by its type's CREATOR. The role list must be read before the
        // prop list because writeToParcel writes them in that order.
        aiWorldRoleList = in.createTypedArrayList(AvatarAiWorldRoleResponse.CREATOR);
        aiWorldPropList = in.createTypedArrayList(AvatarAiWorldPropResponse.CREATOR);
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }

    public static final Creator<Event_AiWorldInfo> CREATOR = new Creator<Event_AiWorldInfo>() {
        @Override
        public Event_AiWorldInfo createFromParcel(Parcel in) {
            return new Event_AiWorldInfo(in);
        }

        @Override
        public Event_AiWorldInfo[] newArray(int size) {
            return new Event_AiWorldInfo[size];
        }
    };

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldImg() {
        return worldImg;
    }

    public void setWorldImg(String worldImg) {
        this.worldImg = worldImg;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public List<AvatarAiWorldRoleResponse> getAiWorldRoleList() {
        return aiWorldRoleList;
    }

    public void setAiWorldRoleList(List<AvatarAiWorldRoleResponse> aiWorldRoleList) {
        this.aiWorldRoleList = aiWorldRoleList;
    }

    public List<AvatarAiWorldPropResponse> getAiWorldPropList() {
        return aiWorldPropList;
    }

    public void setAiWorldPropList(List<AvatarAiWorldPropResponse> aiWorldPropList) {
        this.aiWorldPropList = aiWorldPropList;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This mirrors the reads in the Parcel constructor field for field. Unboxing is reached
        // only after the null check, so a null id writes one byte and no long.
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        dest.writeString(worldName);
        dest.writeString(worldImg);
        dest.writeString(worldCover);
        dest.writeTypedList(aiWorldRoleList);
        dest.writeTypedList(aiWorldPropList);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }
}
