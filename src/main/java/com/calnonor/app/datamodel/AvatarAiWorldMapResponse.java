/*
 * Holds two ids, four strings, an int and a nullable status, and moves them across a Parcel.
 * writeToParcel writes them in a fixed sequence, and the Parcel constructor reads them back in
 * that same sequence when CREATOR invokes it during unmarshalling. Nullable Long and Integer
 * fields get a leading byte: 0 for null, or 1 followed by the value. Strings rely on writeString
 * and readString to carry null themselves.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldMapResponse implements Parcelable {
    private Long avatarAiWorldMapId;
    private Long avatarAiWorldId;
    private String mapName;
    private String mapImg;
    private String mapCover;
    private String mapIcon;
    /**
     * Plain int: an unset value round-trips as 0 rather than null, unlike bizStatus.
     */
    private int preTaskId;
    private Integer bizStatus;

    public AvatarAiWorldMapResponse() {
    }

    /**
     * Order must mirror writeToParcel field for field: the two id blocks, four strings, preTaskId,
     * then the bizStatus block. Example: avatarAiWorldId null and mapName "A" arrive as byte 0
     * followed by the string "A"; reading a long after that 0 would misalign everything after it.
     */
    protected AvatarAiWorldMapResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldMapId = null;
        } else {
            avatarAiWorldMapId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        // Strings need no presence byte, since readString returns null when null was written.
        mapName = in.readString();
        mapImg = in.readString();
        mapCover = in.readString();
        mapIcon = in.readString();
        preTaskId = in.readInt();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldMapId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapId);
        }
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        dest.writeString(mapName);
        dest.writeString(mapImg);
        dest.writeString(mapCover);
        dest.writeString(mapIcon);
        dest.writeInt(preTaskId);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be a static field named CREATOR so Parcel readers can build instances through the
     * protected constructor.
     */
    public static final Creator<AvatarAiWorldMapResponse> CREATOR = new Creator<AvatarAiWorldMapResponse>() {
        @Override
        public AvatarAiWorldMapResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldMapResponse(in);
        }

        @Override
        public AvatarAiWorldMapResponse[] newArray(int size) {
            return new AvatarAiWorldMapResponse[size];
        }
    };

    public Long getAvatarAiWorldMapId() {
        return avatarAiWorldMapId;
    }

    public void setAvatarAiWorldMapId(Long avatarAiWorldMapId) {
        this.avatarAiWorldMapId = avatarAiWorldMapId;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getMapImg() {
        return mapImg;
    }

    public void setMapImg(String mapImg) {
        this.mapImg = mapImg;
    }

    public String getMapCover() {
        return mapCover;
    }

    public void setMapCover(String mapCover) {
        this.mapCover = mapCover;
    }

    public String getMapIcon() {
        return mapIcon;
    }

    public void setMapIcon(String mapIcon) {
        this.mapIcon = mapIcon;
    }

    public int getPreTaskId() {
        return preTaskId;
    }

    public void setPreTaskId(int preTaskId) {
        this.preTaskId = preTaskId;
    }

    /**
     * May be null, either because it was never set or because it was received behind a 0 presence
     * byte.
     */
    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }
}
