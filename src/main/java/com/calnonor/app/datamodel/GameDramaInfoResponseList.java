/*
 * Groups an id, a number, a notice string and a list of GameSubDramaInfoRole entries, and parcels
 * them in that order. The two boxed numbers use a presence byte before their value, and the string
 * is written directly. The list is written as a typed list whose elements are flattened by their
 * own writeToParcel and rebuilt through GameSubDramaInfoRole.CREATOR. The constructor taking a
 * Parcel must read those four items in exactly the writing order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameDramaInfoResponseList implements Parcelable {
    private Long piaSubDramaId;

    private Integer subDramaNum;

    private String missionNotice;

    private List<GameSubDramaInfoRole> subDramaRoleList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 0 alone means null; marker 1 is followed by the long, so id 42 becomes byte 1
        // then long 42.
        if (piaSubDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.piaSubDramaId);
        }
        if (subDramaNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.subDramaNum);
        }
        dest.writeString(this.missionNotice);
        // writeTypedList writes the element count and then each element; a null list is written as
        // count -1.
        dest.writeTypedList(this.subDramaRoleList);
    }

    public GameDramaInfoResponseList() {
    }

    protected GameDramaInfoResponseList(Parcel in) {
        if (in.readByte() == 0) {
            this.piaSubDramaId = null;
        } else {
            this.piaSubDramaId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.subDramaNum = null;
        } else {
            this.subDramaNum = in.readInt();
        }
        this.missionNotice = in.readString();
        // Rebuilds the list with the element type's CREATOR, and a count of -1 yields null rather
        // than an empty list. It is the last read because the list was the last write.
        this.subDramaRoleList = in.createTypedArrayList(GameSubDramaInfoRole.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameDramaInfoResponseList> CREATOR = new Parcelable.Creator<GameDramaInfoResponseList>() {
        @Override
        public GameDramaInfoResponseList createFromParcel(Parcel source) {
            return new GameDramaInfoResponseList(source);
        }

        @Override
        public GameDramaInfoResponseList[] newArray(int size) {
            return new GameDramaInfoResponseList[size];
        }
    };

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public Integer getSubDramaNum() {
        return subDramaNum;
    }

    public void setSubDramaNum(Integer subDramaNum) {
        this.subDramaNum = subDramaNum;
    }

    public String getMissionNotice() {
        return missionNotice;
    }

    public void setMissionNotice(String missionNotice) {
        this.missionNotice = missionNotice;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<GameSubDramaInfoRole> getSubDramaRoleList() {
        return subDramaRoleList;
    }

    public void setSubDramaRoleList(List<GameSubDramaInfoRole> subDramaRoleList) {
        this.subDramaRoleList = subDramaRoleList;
    }
}
