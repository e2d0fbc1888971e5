/*
 * Holds a list of AvatarScriptTitleDialogDetailResponse entries and a nullable Integer bizStatus,
 * and moves both through an Android Parcel. writeToParcel writes the list first and then
 * bizStatus. The Parcel constructor reads them back in that same order, so the two methods must
 * change together. The nullable Integer is carried as a presence byte: 0 for null, or 1 followed
 * by the int.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarScriptDialogResponse implements Parcelable {
	
    /**
     * Android uses this to rebuild instances from a Parcel; it hands the Parcel to the protected
     * constructor below.
     */
    public static final Parcelable.Creator<AvatarScriptDialogResponse> CREATOR = new Parcelable.Creator<AvatarScriptDialogResponse>() {
        @Override
        public AvatarScriptDialogResponse createFromParcel(Parcel in) {
            return new AvatarScriptDialogResponse(in);
        }

        @Override
        public AvatarScriptDialogResponse[] newArray(int size) {
            return new AvatarScriptDialogResponse[size];
        }
    };

    private List<AvatarScriptTitleDialogDetailResponse> dialogList;

    private Integer bizStatus;

    public AvatarScriptDialogResponse() {
	super();
	    // Starts with an empty, mutable list so callers can add entries without first checking for
	    // null.
	    this.dialogList = new ArrayList<>();
    }

    protected AvatarScriptDialogResponse(Parcel in) {
	super();
	    // Reads what writeTypedList wrote; a list that was null on the writing side comes back as
	    // null here, not as an empty list.
	    this.dialogList = in.createTypedArrayList(AvatarScriptTitleDialogDetailResponse.CREATOR);
        // Byte 0 means bizStatus was null and no int follows. For example, a bizStatus of 3
        // arrives as byte 1 and then int 3.
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }


    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(dialogList);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }

    /**
     * 
     * @return The dialogList
     */
    public List<AvatarScriptTitleDialogDetailResponse> getDialogList() {
	// Returns the stored list itself, so edits made through it change this object.
	return dialogList;
    }

    /**
     * 
     * @param dialogList
     *            The dialogList
     */
    public void setDialogList(List<AvatarScriptTitleDialogDetailResponse> dialogList) {
	// Stores the given reference without copying it; null is accepted and is parceled as a null
	// list.
	this.dialogList = dialogList;
    }


    /**
     * 
     * @return The bizStatus
     */
    public Integer getBizStatus() {
	return bizStatus;
    }

    /**
     * 
     * @param bizStatus
     *            The bizStatus
     */
    public void setBizStatus(Integer bizStatus) {
	this.bizStatus = bizStatus;
    }
}
