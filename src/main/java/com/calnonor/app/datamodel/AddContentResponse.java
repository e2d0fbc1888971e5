/*
 * Pairs one AvatarDramaSubContentResponse with a list of AvatarDramaSubNumResponse and makes the
 * pair Parcelable. The nested object is written with writeParcelable and the list with
 * writeTypedList, and the constructor reads them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddContentResponse implements Parcelable {
    private AvatarDramaSubContentResponse subContent;
    /**
     * Starts as an empty list, so a freshly built instance never returns null. A null list set
     * through the setter is parceled as null and reads back as null, not as an empty list.
     */
    private List<AvatarDramaSubNumResponse> subContentNumList = new ArrayList<>();

    protected AddContentResponse(Parcel in) {
        // Passes the nested class's loader so the platform can resolve that type's CREATOR while
        // unparceling.
        subContent = in.readParcelable(AvatarDramaSubContentResponse.class.getClassLoader());
        subContentNumList = in.createTypedArrayList(AvatarDramaSubNumResponse.CREATOR);
    }

    public static final Creator<AddContentResponse> CREATOR = new Creator<AddContentResponse>() {
        @Override
        public AddContentResponse createFromParcel(Parcel in) {
            return new AddContentResponse(in);
        }

        @Override
        public AddContentResponse[] newArray(int size) {
            return new AddContentResponse[size];
        }
    };

    public AddContentResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(subContent, flags);
        dest.writeTypedList(subContentNumList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AvatarDramaSubContentResponse getSubContent() {
        return subContent;
    }

    public void setSubContent(AvatarDramaSubContentResponse subContent) {
        this.subContent = subContent;
    }

    public List<AvatarDramaSubNumResponse> getSubContentNumList() {
        return subContentNumList;
    }

    public void setSubContentNumList(List<AvatarDramaSubNumResponse> subContentNumList) {
        this.subContentNumList = subContentNumList;
    }
}
