/*
 * Holds crew, relation and place fields, a list of Point elements and a focus flag, and moves them
 * across Android components as a Parcelable. The Parcel constructor must read fields in the same
 * order writeToParcel writes them. Each nullable number is guarded by a presence byte, and the
 * point list is encoded as a typed list.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AvatarScriptSelPlaceResponse implements Parcelable {

    private Long avatarCrewId;
    private String crewName;
    private Long relationId;
    private Integer relationType;
    private String placeName;

    /**
     * Not initialised here, so a default-constructed instance parcels a null list, and
     * createTypedArrayList then gives back null rather than an empty list.
     */
    private List<Point> pointList;

    private boolean onFocus ;

    public AvatarScriptSelPlaceResponse() {
    }

    /**
     * Mirrors writeToParcel read for read; reading one field out of order shifts all later values.
     */
    protected AvatarScriptSelPlaceResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarCrewId = null;
        } else {
            avatarCrewId = in.readLong();
        }
        crewName = in.readString();
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readLong();
        }
        if (in.readByte() == 0) {
            relationType = null;
        } else {
            relationType = in.readInt();
        }
        placeName = in.readString();
        // Rebuilds each element through Point.CREATOR, which only works because the writing side
        // uses writeTypedList for the same list.
        pointList = in.createTypedArrayList(Point.CREATOR);
        onFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarCrewId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarCrewId);
        }
        dest.writeString(crewName);
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(relationId);
        }
        if (relationType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(relationType);
        }
        dest.writeString(placeName);
        dest.writeTypedList(pointList);
        // The focus flag is written last and read last, with any nonzero byte meaning true.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when recreating this type from a Parcel, including
     * arrays through newArray.
     */
    public static final Creator<AvatarScriptSelPlaceResponse> CREATOR = new Creator<AvatarScriptSelPlaceResponse>() {
        @Override
        public AvatarScriptSelPlaceResponse createFromParcel(Parcel in) {
            return new AvatarScriptSelPlaceResponse(in);
        }

        @Override
        public AvatarScriptSelPlaceResponse[] newArray(int size) {
            return new AvatarScriptSelPlaceResponse[size];
        }
    };

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }


}
