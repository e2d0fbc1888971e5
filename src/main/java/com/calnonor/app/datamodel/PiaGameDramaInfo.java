/*
 * Holds one sub-drama's id, number, mission notice and role list, and moves them between Android
 * components through a Parcel. writeToParcel and the Parcel constructor agree on one order: a
 * presence byte and an optional long for the id, then the int, then the string, then the typed
 * list. Each element of that list is written by its own writeToParcel and rebuilt through
 * DramaRoleList.CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PiaGameDramaInfo implements Parcelable {
    private Long piaSubDramaId;

    private int subDramaNum;

    private String missionNotice;

    private List<DramaRoleList> subDramaRoleList;

    public PiaGameDramaInfo() {
    }

    protected PiaGameDramaInfo(Parcel in) {
        // A 0 byte restores a null id, and any other byte means a long follows, which keeps a null
        // id distinct from 0L.
        if (in.readByte() == 0) {
            piaSubDramaId = null;
        } else {
            piaSubDramaId = in.readLong();
        }
        subDramaNum = in.readInt();
        missionNotice = in.readString();
        // Builds a new ArrayList, so the list held after unparceling is not the same instance that
        // was set before. A null list, which writeTypedList writes as a length of -1, comes back
        // as null.
        subDramaRoleList = in.createTypedArrayList(DramaRoleList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (piaSubDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaSubDramaId);
        }
        dest.writeInt(subDramaNum);
        dest.writeString(missionNotice);
        dest.writeTypedList(subDramaRoleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PiaGameDramaInfo> CREATOR = new Creator<PiaGameDramaInfo>() {
        @Override
        public PiaGameDramaInfo createFromParcel(Parcel in) {
            return new PiaGameDramaInfo(in);
        }

        @Override
        public PiaGameDramaInfo[] newArray(int size) {
            return new PiaGameDramaInfo[size];
        }
    };

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public int getSubDramaNum() {
        return subDramaNum;
    }

    public void setSubDramaNum(int subDramaNum) {
        this.subDramaNum = subDramaNum;
    }

    public String getMissionNotice() {
        return missionNotice;
    }

    public void setMissionNotice(String missionNotice) {
        this.missionNotice = missionNotice;
    }

    public List<DramaRoleList> getSubDramaRoleList() {
        return subDramaRoleList;
    }

    public void setSubDramaRoleList(List<DramaRoleList> subDramaRoleList) {
        this.subDramaRoleList = subDramaRoleList;
    }
}
