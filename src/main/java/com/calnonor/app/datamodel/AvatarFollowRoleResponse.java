/*
 * Holds a nullable follow status and a list of chat entries, and parcels them in a fixed order: a
 * presence byte plus an int for the status, then the list as a typed list.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AvatarFollowRoleResponse implements Parcelable {
    private Integer followStatus;
    private List<AvatarAiChatResponse> aiChatList;

    public AvatarFollowRoleResponse() {
    }

    protected AvatarFollowRoleResponse(Parcel in) {
        if (in.readByte() == 0) {
            followStatus = null;
        } else {
            followStatus = in.readInt();
        }
        // createTypedArrayList rebuilds each element through AvatarAiChatResponse.CREATOR. A list
        // written as null comes back null, and an empty list comes back empty.
        aiChatList = in.createTypedArrayList(AvatarAiChatResponse.CREATOR);
    }

    public static final Creator<AvatarFollowRoleResponse> CREATOR = new Creator<AvatarFollowRoleResponse>() {
        @Override
        public AvatarFollowRoleResponse createFromParcel(Parcel in) {
            return new AvatarFollowRoleResponse(in);
        }

        @Override
        public AvatarFollowRoleResponse[] newArray(int size) {
            return new AvatarFollowRoleResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (followStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(followStatus);
        }
        // Must stay after the status so the reader's order matches. Each element is written by its
        // own writeToParcel.
        dest.writeTypedList(aiChatList);
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public List<AvatarAiChatResponse> getAiChatList() {
        return aiChatList;
    }

    public void setAiChatList(List<AvatarAiChatResponse> aiChatList) {
        this.aiChatList = aiChatList;
    }
}
