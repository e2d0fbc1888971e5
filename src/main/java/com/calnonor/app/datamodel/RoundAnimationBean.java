/*
 * Carries one scene animation entry across Android components as a Parcelable: a name, two
 * optional Long ids, a type, a sequence number and a list of AvatarDramaSubContentResponse. The
 * Parcel constructor reads exactly what writeToParcel writes, in the same order. Each nullable
 * Long sits behind a presence byte, and the list is encoded by the typed-list calls.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: RoundAnimationBean
 * @packageName: com.calnonor.app.datamodel
 */
public class RoundAnimationBean implements Parcelable {

    private String subName;
    private Long avatarDramaSubId;

    private int subType;

    private Long parentBranchId;

    private int subNum;

    /**
     * The empty list is only the starting value for the no-arg constructor; the Parcel constructor
     * replaces it.
     */
    private List<AvatarDramaSubContentResponse> subContentList = new ArrayList<>();

    public RoundAnimationBean() {
    }

    protected RoundAnimationBean(Parcel in) {
        subName = in.readString();
        // A 0 byte means the id was null and no long follows, while any other byte means a long
        // comes next. The same pattern repeats for parentBranchId, so the two flags must stay in
        // this order on both sides.
        if (in.readByte() == 0) {
            avatarDramaSubId = null;
        } else {
            avatarDramaSubId = in.readLong();
        }
        subType = in.readInt();
        if (in.readByte() == 0) {
            parentBranchId = null;
        } else {
            parentBranchId = in.readLong();
        }
        subNum = in.readInt();
        // createTypedArrayList returns null when the writer passed a null list. After unparceling,
        // subContentList can therefore be null even though the field starts as an empty list.
        subContentList = in.createTypedArrayList(AvatarDramaSubContentResponse.CREATOR);
    }

    public static final Creator<RoundAnimationBean> CREATOR = new Creator<RoundAnimationBean>() {
        @Override
        public RoundAnimationBean createFromParcel(Parcel in) {
            return new RoundAnimationBean(in);
        }

        @Override
        public RoundAnimationBean[] newArray(int size) {
            return new RoundAnimationBean[size];
        }
    };

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public Long getParentBranchId() {
        return parentBranchId;
    }

    public void setParentBranchId(Long parentBranchId) {
        this.parentBranchId = parentBranchId;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public List<AvatarDramaSubContentResponse> getSubContentList() {
        return subContentList;
    }

    public void setSubContentList(List<AvatarDramaSubContentResponse> subContentList) {
        this.subContentList = subContentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subName);
        if (avatarDramaSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaSubId);
        }
        dest.writeInt(subType);
        if (parentBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentBranchId);
        }
        dest.writeInt(subNum);
        // Written last, matching the constructor, which reads the list only after subNum. Each
        // element is written through its own writeToParcel.
        dest.writeTypedList(subContentList);
    }
}
