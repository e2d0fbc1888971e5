/*
 * Wraps a list of ModellingLiveRoomVideoResponse items together with an int total and makes the
 * pair Parcelable. The list is written first through the element CREATOR and the total follows,
 * the same order the constructor reads them back.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModellingLiveRoomVideoList implements Parcelable {
    private List<ModellingLiveRoomVideoResponse> videoList = new ArrayList<>();
    /**
     * Set separately from the list, so nothing here keeps it equal to videoList.size().
     */
    private int totalCount;

    public ModellingLiveRoomVideoList() {
    }

    protected ModellingLiveRoomVideoList(Parcel in) {
        // Replaces the empty default, and becomes null if the sender's list was null.
        videoList = in.createTypedArrayList(ModellingLiveRoomVideoResponse.CREATOR);
        totalCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(videoList);
        dest.writeInt(totalCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModellingLiveRoomVideoList> CREATOR = new Creator<ModellingLiveRoomVideoList>() {
        @Override
        public ModellingLiveRoomVideoList createFromParcel(Parcel in) {
            return new ModellingLiveRoomVideoList(in);
        }

        @Override
        public ModellingLiveRoomVideoList[] newArray(int size) {
            return new ModellingLiveRoomVideoList[size];
        }
    };

    public List<ModellingLiveRoomVideoResponse> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ModellingLiveRoomVideoResponse> videoList) {
        this.videoList = videoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
