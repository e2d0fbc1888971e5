/*
 * Groups four role detail objects, myRoleData plus three numbered npc slots, and parcels them.
 * Each slot is written with writeParcelable and read with readParcelable, so the nested type's own
 * format is reused. The slot order is the same in both methods. Any slot may be null, and a null
 * slot comes back as null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldRoleDataResponse implements Parcelable
{
    private AvatarAiWorldRoleDataDetailResponse myRoleData;

    private AvatarAiWorldRoleDataDetailResponse npc1RoleData;

    private AvatarAiWorldRoleDataDetailResponse npc2RoleData;

    private AvatarAiWorldRoleDataDetailResponse npc3RoleData;

    public AvatarAiWorldRoleDataResponse(){

    }

    /**
     * Reads the slots through the detail type's class loader in the order my, npc1, npc2, npc3.
     * Callers must check each slot for null before using it.
     */
    protected AvatarAiWorldRoleDataResponse(Parcel in) {
        myRoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
        npc1RoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
        npc2RoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
        npc3RoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
    }

    /**
     * writeParcelable records the class name ahead of each object's fields, which lets
     * readParcelable rebuild the right type. Swapping two lines here but not in the reader swaps
     * the contents of those slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(myRoleData, flags);
        dest.writeParcelable(npc1RoleData, flags);
        dest.writeParcelable(npc2RoleData, flags);
        dest.writeParcelable(npc3RoleData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldRoleDataResponse> CREATOR = new Creator<AvatarAiWorldRoleDataResponse>() {
        @Override
        public AvatarAiWorldRoleDataResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleDataResponse(in);
        }

        @Override
        public AvatarAiWorldRoleDataResponse[] newArray(int size) {
            return new AvatarAiWorldRoleDataResponse[size];
        }
    };

    public AvatarAiWorldRoleDataDetailResponse getMyRoleData() {
        return myRoleData;
    }

    public void setMyRoleData(AvatarAiWorldRoleDataDetailResponse myRoleData) {
        this.myRoleData = myRoleData;
    }

    public AvatarAiWorldRoleDataDetailResponse getNpc1RoleData() {
        return npc1RoleData;
    }

    public void setNpc1RoleData(AvatarAiWorldRoleDataDetailResponse npc1RoleData) {
        this.npc1RoleData = npc1RoleData;
    }

    public AvatarAiWorldRoleDataDetailResponse getNpc2RoleData() {
        return npc2RoleData;
    }

    public void setNpc2RoleData(AvatarAiWorldRoleDataDetailResponse npc2RoleData) {
        this.npc2RoleData = npc2RoleData;
    }

    public AvatarAiWorldRoleDataDetailResponse getNpc3RoleData() {
        return npc3RoleData;
    }

    public void setNpc3RoleData(AvatarAiWorldRoleDataDetailResponse npc3RoleData) {
        this.npc3RoleData = npc3RoleData;
    }
}
