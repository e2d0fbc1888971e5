/*
 * Carries an edit request made of a nullable int, two nullable ids and a directive name through a
 * Parcel. Each boxed field is written as a presence byte followed by its value when set, while the
 * name goes through writeString, which handles null itself. The name sits between the two ids in
 * the stream, so both writeToParcel and the Parcel constructor have to keep that interleaved
 * order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldDirectiveEditRequest implements Parcelable {

    private Integer opFlag;
    private Long avatarAiWorldDirectiveId;
    private String directiveName;
    private Long avatarAiWorldMapSubId;

    public AvatarAiWorldDirectiveEditRequest() {
    }

    protected AvatarAiWorldDirectiveEditRequest(Parcel in) {
        // 0 means opFlag was null and nothing follows; otherwise an int follows.
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldDirectiveId = null;
        } else {
            avatarAiWorldDirectiveId = in.readLong();
        }
        // Read here, between the two id blocks, because writeToParcel writes the name at that same
        // point. Moving it in only one method misaligns the following presence byte.
        directiveName = in.readString();
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        // For example, directive id 7 writes byte 1 then long 7, while a null id writes only byte
        // 0.
        if (avatarAiWorldDirectiveId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldDirectiveId);
        }
        dest.writeString(directiveName);
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
    }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldDirectiveEditRequest> CREATOR = new Creator<AvatarAiWorldDirectiveEditRequest>() {
        @Override
        public AvatarAiWorldDirectiveEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldDirectiveEditRequest(in);
        }

        @Override
        public AvatarAiWorldDirectiveEditRequest[] newArray(int size) {
            return new AvatarAiWorldDirectiveEditRequest[size];
        }
    };

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldDirectiveId() {
        return avatarAiWorldDirectiveId;
    }

    public void setAvatarAiWorldDirectiveId(Long avatarAiWorldDirectiveId) {
        this.avatarAiWorldDirectiveId = avatarAiWorldDirectiveId;
    }

    public String getDirectiveName() {
        return directiveName;
    }

    public void setDirectiveName(String directiveName) {
        this.directiveName = directiveName;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
