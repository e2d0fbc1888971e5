/*
 * Carries six strings, a nullable role id, an int, a nested OnHookExec and a nullable cost across
 * a Parcel. writeToParcel emits strings directly, guards the Long and Integer fields with a
 * presence byte (0 for null, or 1 plus the value), and delegates the nested object to
 * writeParcelable. The Parcel constructor reads everything back in the same order, and CREATOR is
 * Android's route to it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldOnHookInfoResponse implements Parcelable {
    private String myVcName;
    private String myVcHeadUrl;
    private Long onHookRoleId;
    private String onHookVcName;
    private String onHookVcHeadUrl;
    private String exec;
    private String onHookPlace;
    /**
     * Primitive int: defaults to 0 and is written without a presence byte.
     */
    private int helped;
    private OnHookExec onHookExec;
    private Integer costPower;

    public AvatarAiWorldOnHookInfoResponse() {
    }

    /**
     * Reads in writeToParcel's order. The nested object sits between helped and the costPower
     * block, so it must consume exactly what writeParcelable wrote for costPower to line up.
     */
    protected AvatarAiWorldOnHookInfoResponse(Parcel in) {
        myVcName = in.readString();
        myVcHeadUrl = in.readString();
        // Example: onHookRoleId null arrives as a single byte 0 with no long after it, so the next
        // read is onHookVcName.
        if (in.readByte() == 0) {
            onHookRoleId = null;
        } else {
            onHookRoleId = in.readLong();
        }
        onHookVcName = in.readString();
        onHookVcHeadUrl = in.readString();
        exec = in.readString();
        onHookPlace = in.readString();
        helped = in.readInt();
        // readParcelable uses OnHookExec's class loader to resolve the class name that
        // writeParcelable recorded; a null written there reads back as null.
        onHookExec = in.readParcelable(OnHookExec.class.getClassLoader());
        if (in.readByte() == 0) {
            costPower = null;
        } else {
            costPower = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myVcName);
        dest.writeString(myVcHeadUrl);
        if (onHookRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(onHookRoleId);
        }
        dest.writeString(onHookVcName);
        dest.writeString(onHookVcHeadUrl);
        dest.writeString(exec);
        dest.writeString(onHookPlace);
        dest.writeInt(helped);
        // writeParcelable records the object's class name before its contents, which lets the
        // reader find the matching CREATOR. Passing flags through gives the nested object the same
        // write flags.
        dest.writeParcelable(onHookExec, flags);
        if (costPower == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costPower);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor, including the nested object slot as
        // written here.
        return 0;
    }

    /**
     * Static field Android finds by the name CREATOR; it builds instances through the protected
     * constructor and allocates null-filled arrays.
     */
    public static final Creator<AvatarAiWorldOnHookInfoResponse> CREATOR = new Creator<AvatarAiWorldOnHookInfoResponse>() {
        @Override
        public AvatarAiWorldOnHookInfoResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldOnHookInfoResponse(in);
        }

        @Override
        public AvatarAiWorldOnHookInfoResponse[] newArray(int size) {
            return new AvatarAiWorldOnHookInfoResponse[size];
        }
    };

    public String getMyVcName() {
        return myVcName;
    }

    public void setMyVcName(String myVcName) {
        this.myVcName = myVcName;
    }

    public String getMyVcHeadUrl() {
        return myVcHeadUrl;
    }

    public void setMyVcHeadUrl(String myVcHeadUrl) {
        this.myVcHeadUrl = myVcHeadUrl;
    }

    public Long getOnHookRoleId() {
        return onHookRoleId;
    }

    public void setOnHookRoleId(Long onHookRoleId) {
        this.onHookRoleId = onHookRoleId;
    }

    public String getOnHookVcName() {
        return onHookVcName;
    }

    public void setOnHookVcName(String onHookVcName) {
        this.onHookVcName = onHookVcName;
    }

    public String getOnHookVcHeadUrl() {
        return onHookVcHeadUrl;
    }

    public void setOnHookVcHeadUrl(String onHookVcHeadUrl) {
        this.onHookVcHeadUrl = onHookVcHeadUrl;
    }

    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public String getOnHookPlace() {
        return onHookPlace;
    }

    public void setOnHookPlace(String onHookPlace) {
        this.onHookPlace = onHookPlace;
    }

    public int getHelped() {
        return helped;
    }

    public void setHelped(int helped) {
        this.helped = helped;
    }

    /**
     * Returns the stored nested object, so changes to it show up in this record's next write.
     */
    public OnHookExec getOnHookExec() {
        return onHookExec;
    }

    public void setOnHookExec(OnHookExec onHookExec) {
        this.onHookExec = onHookExec;
    }

    /**
     * Null when never set or when received behind a 0 presence byte; check before unboxing.
     */
    public Integer getCostPower() {
        return costPower;
    }

    public void setCostPower(Integer costPower) {
        this.costPower = costPower;
    }
}
