/*
 * Holds an npc value, an isReplace value, an intro string, a list of AvatarScriptRoleResponse
 * entries and an onFocus flag, and serializes them through an Android Parcel in that order. The
 * nullable Integers use a presence byte, the list goes through writeTypedList with the element
 * type's CREATOR, and the boolean is stored as one byte. The Parcel constructor reads the same
 * sequence back, so both methods must change together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarScriptRolePosResponse implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AvatarScriptRolePosResponse> CREATOR = new Parcelable.Creator<AvatarScriptRolePosResponse>() {
        @Override
        public AvatarScriptRolePosResponse createFromParcel(Parcel in) {
            return new AvatarScriptRolePosResponse(in);
        }

        @Override
        public AvatarScriptRolePosResponse[] newArray(int size) {
            return new AvatarScriptRolePosResponse[size];
        }
    };

    private Integer npc;

    private Integer isReplace;

    private String intro;

    private List<AvatarScriptRoleResponse> roleList;

    /**
     * Primitive boolean that is false unless set; it is written to the Parcel along with the other
     * fields.
     */
    private boolean onFocus;

    public AvatarScriptRolePosResponse() {
        super();
        // Only this constructor guarantees a non-null, empty roleList; the Parcel constructor can
        // yield null.
        this.roleList = new ArrayList<>();
    }

    protected AvatarScriptRolePosResponse(Parcel in) {
        super();
        if (in.readByte() == 0) {
            npc = null;
        } else {
            npc = in.readInt();
        }
        if (in.readByte() == 0) {
            isReplace = null;
        } else {
            isReplace = in.readInt();
        }
        intro = in.readString();
        roleList = in.createTypedArrayList(AvatarScriptRoleResponse.CREATOR);
        // Any non-zero byte reads as true, while writeToParcel writes only 1 or 0.
        onFocus = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (npc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npc);
        }
        if (isReplace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isReplace);
        }
        dest.writeString(intro);
        dest.writeTypedList(roleList);
        // Written last, so it must stay the final read in the Parcel constructor.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    /**
     * @return The npc
     */
    public Integer getNpc() {
        return npc;
    }

    /**
     * @param npc The npc
     */
    public void setNpc(Integer npc) {
        this.npc = npc;
    }

    /**
     * @return The isReplace
     */
    public Integer getIsReplace() {
        return isReplace;
    }

    /**
     * @param isReplace The isReplace
     */
    public void setIsReplace(Integer isReplace) {
        this.isReplace = isReplace;
    }

    /**
     * @return The intro
     */
    public String getIntro() {
        return intro;
    }

    /**
     * @param intro The intro
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * @return The roleList
     */
    public List<AvatarScriptRoleResponse> getRoleList() {
        // Returns the live list, so edits through it change this object.
        return roleList;
    }

    /**
     * @param roleList The roleList
     */
    public void setRoleList(List<AvatarScriptRoleResponse> roleList) {
        // Stores the reference as given; null is allowed and parcels as null.
        this.roleList = roleList;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
