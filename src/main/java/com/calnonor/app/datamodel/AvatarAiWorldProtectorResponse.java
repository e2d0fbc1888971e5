/*
 * Holds a background id, a background string and a list of Protector objects, and parcels all
 * three. The id uses a presence marker. The list is written element by element, with each
 * element's own parcel format, through Protector.CREATOR. Reading follows the same order as
 * writing.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldProtectorResponse implements Parcelable
{
    private Long protectorBackgroundId;

    private String background;

    /**
     * Starts empty, so an object built with the no-arg constructor returns a list rather than
     * null.
     */
    private List<Protector> protectorList = new ArrayList<>();

    public AvatarAiWorldProtectorResponse(){

    }

    /**
     * Field initialisers run before this body, so the empty default is replaced by whatever list
     * is read through Protector.CREATOR. A list written as null therefore comes back as null, not
     * empty.
     */
    protected AvatarAiWorldProtectorResponse(Parcel in) {
        if (in.readByte() == 0) {
            protectorBackgroundId = null;
        } else {
            protectorBackgroundId = in.readLong();
        }
        background = in.readString();
        protectorList = in.createTypedArrayList(Protector.CREATOR);
    }

    /**
     * Writes the id marker and value, then the background string, then the list, with each element
     * written by its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (protectorBackgroundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(protectorBackgroundId);
        }
        dest.writeString(background);
        dest.writeTypedList(protectorList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldProtectorResponse> CREATOR = new Creator<AvatarAiWorldProtectorResponse>() {
        @Override
        public AvatarAiWorldProtectorResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldProtectorResponse(in);
        }

        @Override
        public AvatarAiWorldProtectorResponse[] newArray(int size) {
            return new AvatarAiWorldProtectorResponse[size];
        }
    };

    public Long getProtectorBackgroundId() {
        return protectorBackgroundId;
    }

    public void setProtectorBackgroundId(Long protectorBackgroundId) {
        this.protectorBackgroundId = protectorBackgroundId;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<Protector> getProtectorList() {
        return protectorList;
    }

    /**
     * Stores the caller's list reference as is, so later changes made by the caller show through
     * getProtectorList.
     */
    public void setProtectorList(List<Protector> protectorList) {
        this.protectorList = protectorList;
    }
}
