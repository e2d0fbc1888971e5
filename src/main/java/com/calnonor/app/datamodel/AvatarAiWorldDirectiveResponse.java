/*
 * Carries a nullable directive id and a directive name through a Parcel. The id goes as a presence
 * byte plus an optional long and the name as a string, and the Parcel constructor reads them back
 * in that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldDirectiveResponse implements Parcelable {
    private Long avatarAiWorldDirectiveId;
    private String directiveName;

    public AvatarAiWorldDirectiveResponse() {
    }

    protected AvatarAiWorldDirectiveResponse(Parcel in) {
        // A 0 byte means the id was null and no long follows.
        if (in.readByte() == 0) {
            avatarAiWorldDirectiveId = null;
        } else {
            avatarAiWorldDirectiveId = in.readLong();
        }
        directiveName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldDirectiveId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldDirectiveId);
        }
        // writeString accepts null, and readString in the constructor returns it as null.
        dest.writeString(directiveName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this hook to rebuild a single response, or to allocate an array of them,
     * when this type is read from a Parcel.
     */
    public static final Creator<AvatarAiWorldDirectiveResponse> CREATOR = new Creator<AvatarAiWorldDirectiveResponse>() {
        @Override
        public AvatarAiWorldDirectiveResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldDirectiveResponse(in);
        }

        @Override
        public AvatarAiWorldDirectiveResponse[] newArray(int size) {
            return new AvatarAiWorldDirectiveResponse[size];
        }
    };

    public Long getAvatarAiWorldDirectiveId() {
        return avatarAiWorldDirectiveId;
    }

    public void setAvatarAiWorldDirectiveId(Long avatarAiPlotDirectiveId) {
        this.avatarAiWorldDirectiveId = avatarAiPlotDirectiveId;
    }

    public String getDirectiveName() {
        return directiveName;
    }

    public void setDirectiveName(String directiveName) {
        this.directiveName = directiveName;
    }
}
