/*
 * Holds a nullable Integer t and a list of AvatarScriptBestResponse entries, and moves them
 * through an Android Parcel. t is written first, as a presence byte plus its value, and then the
 * list; the Parcel constructor reads them back in that same order. The no-arg constructor starts
 * the list empty.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarScriptPlayingResponse implements Parcelable {
	
    public static final Parcelable.Creator<AvatarScriptPlayingResponse> CREATOR = new Parcelable.Creator<AvatarScriptPlayingResponse>() {
        @Override
        public AvatarScriptPlayingResponse createFromParcel(Parcel in) {
            return new AvatarScriptPlayingResponse(in);
        }

        @Override
        public AvatarScriptPlayingResponse[] newArray(int size) {
            return new AvatarScriptPlayingResponse[size];
        }
    };

    /**
     * Nullable; written as byte 0 when null, or as byte 1 followed by the int.
     */
    private Integer t;

    private List<AvatarScriptBestResponse> list;

    public AvatarScriptPlayingResponse() {
	super();
        // Gives new instances a non-null, empty list to add to.
        this.list = new ArrayList<>();
    }

    protected AvatarScriptPlayingResponse(Parcel in) {
	super();
        if (in.readByte() == 0) {
            t = null;
        } else {
            t = in.readInt();
        }
        // Read after t to match writeToParcel; a list written as null is recreated as null.
        list = in.createTypedArrayList(AvatarScriptBestResponse.CREATOR);
    }


    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (t == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(t);
        }
        dest.writeTypedList(list);
    }

    /**
     * 
     * @return The t
     */
    public Integer getT() {
	return t;
    }

    /**
     * 
     * @param t
     *            The t
     */
    public void setT(Integer t) {
	this.t = t;
    }

    /**
     * 
     * @return The list
     */
    public List<AvatarScriptBestResponse> getList() {
	// Returns the stored list itself, so edits through it change this object.
	return list;
    }

    /**
     * 
     * @param list
     *            The list
     */
    public void setList(List<AvatarScriptBestResponse> list) {
	// Keeps the given reference without copying it; null is accepted.
	this.list = list;
    }
}
