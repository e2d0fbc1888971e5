/*
 * Bundles four role-data entries, one labelled "my" and three for npc slots, and parcels each one
 * as a nested Parcelable. writeToParcel and the Parcel constructor handle them in the same fixed
 * order: my, npc1, npc2, npc3. Swapping the order on one side would put each entry's data into the
 * wrong field.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务模型-任务实例表话术响应
 */
public class AvatarAiWorldInstanceRoleDataResponse implements Parcelable {
    private AvatarAiWorldRoleDataDetailResponse myRoleData;//我话术
    private AvatarAiWorldRoleDataDetailResponse npc1RoleData;//npc1话术
    private AvatarAiWorldRoleDataDetailResponse npc2RoleData;//npc2话术
    private AvatarAiWorldRoleDataDetailResponse npc3RoleData;//npc3话术

    public AvatarAiWorldInstanceRoleDataResponse() {
    }

    /**
     * readParcelable resolves the class name stored in the parcel through the class loader it is
     * given; passing the loader of AvatarAiWorldRoleDataDetailResponse lets that type be found. A
     * field that was null when written comes back as null.
     */
    protected AvatarAiWorldInstanceRoleDataResponse(Parcel in) {
        myRoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
        npc1RoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
        npc2RoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
        npc3RoleData = in.readParcelable(AvatarAiWorldRoleDataDetailResponse.class.getClassLoader());
    }

    /**
     * Must keep the name CREATOR and stay public static final for Android to unparcel this type.
     */
    public static final Creator<AvatarAiWorldInstanceRoleDataResponse> CREATOR = new Creator<AvatarAiWorldInstanceRoleDataResponse>() {
        @Override
        public AvatarAiWorldInstanceRoleDataResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldInstanceRoleDataResponse(in);
        }

        @Override
        public AvatarAiWorldInstanceRoleDataResponse[] newArray(int size) {
            return new AvatarAiWorldInstanceRoleDataResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before each object's own data and writes a null
        // marker for a null field, so any of the four may be null. flags is passed unchanged to
        // each nested write.
        dest.writeParcelable(myRoleData, flags);
        dest.writeParcelable(npc1RoleData, flags);
        dest.writeParcelable(npc2RoleData, flags);
        dest.writeParcelable(npc3RoleData, flags);
    }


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
