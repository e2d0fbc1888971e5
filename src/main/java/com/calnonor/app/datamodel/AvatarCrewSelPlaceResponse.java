/*
 * Describes one selectable place: its relation id and type, a name, and a list of Point values.
 * All of it is parcelled so the selection can be passed between screens. Fields are written and
 * read back in one fixed order: boxed numbers behind a presence byte, the point list as a typed
 * list, and the focus flag as one byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间列表
 * */
public class AvatarCrewSelPlaceResponse implements Parcelable {

    private Long relationId;

    private Integer relationType;

    private String placeName;

    /**
     * Starts empty, but getPointList returns this same reference and setPointList stores whatever
     * it is given. Callers can therefore change the list in place, or leave it null.
     */
    private List<Point> pointList = new ArrayList<>();

    private boolean isOnFocus;

    public AvatarCrewSelPlaceResponse() {
    }

    protected AvatarCrewSelPlaceResponse(Parcel in) {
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
        // createTypedArrayList builds a new ArrayList, using Point.CREATOR for each element. If
        // the writer sent a null list it returns null, which replaces the empty default.
        pointList = in.createTypedArrayList(Point.CREATOR);
        isOnFocus = in.readByte() != 0;
    }

    public static final Creator<AvatarCrewSelPlaceResponse> CREATOR = new Creator<AvatarCrewSelPlaceResponse>() {
        @Override
        public AvatarCrewSelPlaceResponse createFromParcel(Parcel in) {
            return new AvatarCrewSelPlaceResponse(in);
        }

        @Override
        public AvatarCrewSelPlaceResponse[] newArray(int size) {
            return new AvatarCrewSelPlaceResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Each point is written through its own writeToParcel, so this class and Point must agree
        // on the element format for the list to restore.
        dest.writeTypedList(pointList);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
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
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
