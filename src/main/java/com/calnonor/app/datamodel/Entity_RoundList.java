/*
 * Groups one round, one branch and one video bean with a list of sub-number responses for
 * parcelling. The three beans travel as nested parcelables and the list as a typed list, in the
 * order round, branch, video, list, and both directions must keep that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_RoundList implements Parcelable {

    private RoundBean round;
    private RoundBranchBean branch;
    private RoundAnimationBean video;
    /**
     * Defaults to an empty ArrayList, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns, so a list set to null before writing comes back as null.
     */
    private List<AvatarDramaSubNumResponse> subNumList = new ArrayList<>();

    public Entity_RoundList() {
    }

    protected Entity_RoundList(Parcel in) {
        // Each bean is rebuilt with its own class loader, and any of the three written as null is
        // read back as null.
        round = in.readParcelable(RoundBean.class.getClassLoader());
        branch = in.readParcelable(RoundBranchBean.class.getClassLoader());
        video = in.readParcelable(RoundAnimationBean.class.getClassLoader());
        subNumList = in.createTypedArrayList(AvatarDramaSubNumResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(round, flags);
        dest.writeParcelable(branch, flags);
        dest.writeParcelable(video, flags);
        dest.writeTypedList(subNumList);
    }

    public static final Parcelable.Creator<Entity_RoundList> CREATOR = new Creator<Entity_RoundList>() {
        @Override
        public Entity_RoundList createFromParcel(Parcel in) {
            return new Entity_RoundList(in);
        }

        @Override
        public Entity_RoundList[] newArray(int size) {
            return new Entity_RoundList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public RoundBean getRound() {
        return round;
    }

    public void setRound(RoundBean round) {
        this.round = round;
    }

    public RoundBranchBean getBranch() {
        return branch;
    }

    public void setBranch(RoundBranchBean branch) {
        this.branch = branch;
    }

    public RoundAnimationBean getVideo() {
        return video;
    }

    public void setVideo(RoundAnimationBean video) {
        this.video = video;
    }

    public List<AvatarDramaSubNumResponse> getSubNumList() {
        return subNumList;
    }

    /**
     * Stores the given reference, replacing the default empty list; null is accepted.
     */
    public void setSubNumList(List<AvatarDramaSubNumResponse> subNumList) {
        this.subNumList = subNumList;
    }

}
