/*
 * Groups a suit type, a list of ScreenshotActionList entries and a role avatar string, and parcels
 * them in that order. Each list element is written by ScreenshotActionList's own writeToParcel and
 * rebuilt through its CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotList implements Parcelable {

    public static final Parcelable.Creator<ScreenshotList> CREATOR = new Parcelable.Creator<ScreenshotList>() {
        @Override
        public ScreenshotList createFromParcel(Parcel source) {
            return new ScreenshotList(source);
        }

        @Override
        public ScreenshotList[] newArray(int size) {
            return new ScreenshotList[size];
        }
    };

    private int suitType;
    /**
     * Starts empty for newly built objects; after unparceling it holds whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    private List<ScreenshotActionList> screenshotActionList = new ArrayList<>();
    private String roleAvatarData;

    public ScreenshotList() {
    }

    protected ScreenshotList(Parcel in) {
        this.suitType = in.readInt();
        this.screenshotActionList = in.createTypedArrayList(ScreenshotActionList.CREATOR);
        this.roleAvatarData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.suitType);
        // writeTypedList writes the element count and then each element, or a -1 marker for null;
        // createTypedArrayList in the constructor reads that same layout.
        dest.writeTypedList(this.screenshotActionList);
        dest.writeString(this.roleAvatarData);
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public List<ScreenshotActionList> getScreenshotActionList() {
        return screenshotActionList;
    }

    public void setScreenshotActionList(List<ScreenshotActionList> screenshotActionList) {
        this.screenshotActionList = screenshotActionList;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }
}
